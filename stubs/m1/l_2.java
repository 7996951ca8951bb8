// Stand-in for the engine's TextureRegionDrawable.
package m1;

import d1.a_2;
import drawables.Drawable;
import g2d.TextureRegion;
import graphics.Texture;
import graphics.Color;

public class l_2 implements Drawable {
    private final TextureRegion region;

    public l_2(TextureRegion region) {
        this.region = region;
    }

    public l_2(Texture texture) {
        this(new TextureRegion(texture));
    }

    @Override
    public void draw(a_2 batch, float x, float y, float width, float height, Color tint, float alpha) {
        batch.draw(region, x, y, width, height, tint, alpha);
    }

    @Override
    public float minWidth() {
        return region.getRegionWidth();
    }

    @Override
    public float minHeight() {
        return region.getRegionHeight();
    }
}
