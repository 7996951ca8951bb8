// Stand-in for the engine's Sprite as handed out by the asset cache (readable name).
package graphics2d;

import g2d.TextureRegion;

public class Shape extends d1.i_2 {
    public Shape(TextureRegion region) {
        super(region);
    }
}
