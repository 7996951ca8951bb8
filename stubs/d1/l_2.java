// Stand-in for the engine's TextureRegion (obfuscated name).
package d1;

import graphics.Texture;
import g2d.TextureRegion;

/**
 * Forwards to g2d.TextureRegion; b gives region height, c width.
 */
public class l_2 extends TextureRegion {
    public l_2(Texture texture) {
        super(texture);
    }

    public l_2(Texture texture, int x, int y, int width, int height, String name) {
        super(texture, x, y, width, height, name);
    }

    protected l_2() {
    }

    /** getRegionHeight */
    public int b() {
        return getRegionHeight();
    }

    /** getRegionWidth */
    public int c() {
        return getRegionWidth();
    }
}
