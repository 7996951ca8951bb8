// Stand-in for the tween engine's TweenAccessor: reads (returning the count) and writes a target's values of one type.
package tween;

public interface ShapeAccessor {
    int readPoints(Object target, int type, float[] values);

    void writePoints(Object target, int type, float[] values);
}
