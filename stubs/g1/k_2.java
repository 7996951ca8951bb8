// Stand-in for the engine's 2D vector (obfuscated name): e/f are x/y, kept equal to them.
package g1;

import math.Vector2;

public class k_2 extends Vector2 {
    public float e, f;

    public k_2() {
        this(0, 0);
    }

    public k_2(float x, float y) {
        super(x, y);
        e = x;
        f = y;
    }

    /** set(x, y) */
    public k_2 b(float x, float y) {
        this.x = e = x;
        this.y = f = y;
        return this;
    }
}
