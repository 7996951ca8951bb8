// Stand-in for the tween engine's Tween: moves a target's values linearly from those read at its start to the set ones.
package n0;

import tween.ShapeAccessor;
import tween.TweenSetup;

public class d_2 extends a_2<d_2> {
    private final Object target;
    private final int type;
    private final float duration;
    private final ShapeAccessor accessor;
    private final float[] start, end, values;
    private int count;
    private float elapsed;

    private d_2(Object target, int type, float duration) {
        this.target = target;
        this.type = type;
        this.duration = duration;
        accessor = target == null ? null : TweenSetup.find(target.getClass());
        int limit = TweenSetup.getAttributeLimit();
        start = new float[limit];
        end = new float[limit];
        values = new float[limit];
    }

    /** Tween.to(target, type, duration). */
    public static d_2 O(Object target, int type, float duration) {
        return new d_2(target, type, duration);
    }

    /** Tween.call: an empty tween whose callback fires on START. */
    public static d_2 E(f_2 callback) {
        return new d_2(null, 0, 0).u(callback).v(START);
    }

    public d_2 L(float a) {
        end[0] = a;
        return this;
    }

    public d_2 M(float a, float b) {
        end[0] = a;
        end[1] = b;
        return this;
    }

    @Override
    void begin() {
        if (accessor != null) count = accessor.readPoints(target, type, start);
    }

    @Override
    float advance(float dt) {
        elapsed += dt;
        if (accessor != null) {
            // Progress is linear here, while the engine's Tween.to eases with Quad.INOUT unless
            // another equation is set.
            float p = elapsed >= duration ? 1 : elapsed / duration;
            for (int i = 0; i < count; i++) values[i] = start[i] + (end[i] - start[i]) * p;
            accessor.writePoints(target, type, values);
        }
        return elapsed >= duration ? elapsed - duration : -1;
    }

    @Override
    boolean contains(Object target) {
        return this.target == target;
    }
}
