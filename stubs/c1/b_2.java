// Stand-in for the engine's Color (obfuscated name), the same class as graphics.Color.
package c1;

import graphics.Color;

public class b_2 extends Color {
    public static final b_2 e = new b_2(0xffffffff);
    public static final b_2 i = new b_2(0x000000ff);
    public static final b_2 s = new b_2(0x00ff00ff);
    public static final b_2 A = new b_2(0xffa500ff);

    public b_2(int rgba8888) {
        super(rgba8888);
    }

    /** Like Color.fromHex. */
    public static b_2 l(String hex) {
        return new b_2(rgba8888(hex));
    }
}
