// Stand-in for the engine's 2D vector (readable name).
package math;

public class Vector2 {
    public float x, y;

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
