// Stand-in for the engine's Color (readable name): float r, g, b, a in 0..1.
package graphics;

public class Color {
    public static final Color WHITE = new Color(0xffffffff);
    /** Colour of the dim overlay behind dialogs (black; callers set its alpha). */
    public static final Color SHADE = new Color(0x000000ff);

    public float r, g, b, a;

    /** From an RGBA8888 int, e.g. 0xF7E48AFF. */
    public Color(int rgba8888) {
        set((rgba8888 >>> 24) / 255f, ((rgba8888 >>> 16) & 0xff) / 255f, ((rgba8888 >>> 8) & 0xff) / 255f, (rgba8888 & 0xff) / 255f);
    }

    public Color set(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
        return this;
    }

    /** "RRGGBB" or "RRGGBBAA", with or without a leading '#'. */
    public static Color fromHex(String hex) {
        return new Color(rgba8888(hex));
    }

    protected static int rgba8888(String hex) {
        String h = hex.startsWith("#") ? hex.substring(1) : hex;
        long v = Long.parseLong(h, 16);
        return (int) (h.length() <= 6 ? v << 8 | 0xff : v);
    }

    private int bits() {
        return Math.round(r * 255) << 24 | Math.round(g * 255) << 16 | Math.round(b * 255) << 8 | Math.round(a * 255);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Color && ((Color) o).bits() == bits();
    }

    @Override
    public int hashCode() {
        return bits();
    }
}
