// Stand-in for the engine's Image: a drawable stretched over the actor's bounds, tinted by its colour.
package l1;

import d1.a_2;
import g2d.TextureRegion;
import m1.f_2;

import java.awt.geom.AffineTransform;

public class e_2 extends y_2 {
    private f_2 drawable;

    public e_2(TextureRegion region) {
        this(new m1.l_2(region));
    }

    /** Sized to the drawable. */
    public e_2(f_2 drawable) {
        this.drawable = drawable;
        w0(drawable.minWidth(), drawable.minHeight());
    }

    /** setDrawable */
    public void M0(f_2 drawable) {
        this.drawable = drawable;
    }

    @Override
    public void w(a_2 batch, float parentAlpha) {
        AffineTransform old = pushTransform(batch);
        drawable.draw(batch, 0, 0, O(), C(), getColor(), getColor().a * parentAlpha);
        batch.transform(old);
    }
}
