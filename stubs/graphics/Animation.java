// Stand-in for the engine's Texture (readable name), the same class as c1.i_2.
package graphics;

public class Animation extends c1.i_2 {
    public enum Interpolation { Linear }

    public Animation(String path) {
        super(read(path), path);
    }

    public Animation(Bitmap bitmap) {
        super(bitmap.image, null);
    }

    /** Java2D always draws textures with bilinear filtering, which is Linear. */
    public void setFilter(Interpolation min, Interpolation mag) {
    }
}
