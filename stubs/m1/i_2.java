// Stand-in for the engine's NinePatchDrawable.
package m1;

import d1.a_2;
import d1.d_2;
import drawables.Drawable;
import graphics.Color;

public class i_2 implements Drawable {
    private final d_2 patch;

    public i_2(d_2 patch) {
        this.patch = patch;
    }

    @Override
    public void draw(a_2 batch, float x, float y, float width, float height, Color tint, float alpha) {
        patch.draw(batch, x, y, width, height, tint, alpha);
    }

    @Override
    public float minWidth() {
        return patch.width();
    }

    @Override
    public float minHeight() {
        return patch.height();
    }
}
