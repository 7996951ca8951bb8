// Stand-in for the engine's Image actor showing a texture or region (readable name), the same class as l1.e_2.
package widgets;

import g2d.TextureRegion;
import graphics.Texture;

public class Sprite extends l1.e_2 {
    public Sprite(TextureRegion region) {
        super(region);
    }

    public Sprite(Texture texture) {
        super(new TextureRegion(texture));
    }

    public void setCenter(float x, float y) {
        s0(x, y, 1);
    }
}
