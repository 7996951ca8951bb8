// Stand-in for the engine's ScrollPane: shows its widget clipped to the pane; the stage scrolls it by drag.
package l1;

import d1.a_2;
import j1.b_2;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

public class k_2 extends j1.e_2 {
    private final b_2 widget;
    private float scrollY;

    public k_2(b_2 widget) {
        this.widget = widget;
        I0(widget);
    }

    /** setScrollY: 0 shows the top of the widget. */
    public void A1(float scrollY) {
        this.scrollY = scrollY;
    }

    public float getScrollY() {
        return scrollY;
    }

    /** Fits the widget to the pane's width, at least the pane's height, scrolled by scrollY. */
    private void layoutWidget() {
        float height = Math.max(C(), widget instanceof q_2 ? ((q_2) widget).prefHeight() : widget.C());
        scrollY = Math.max(0, Math.min(scrollY, height - C()));
        widget.w0(O(), height);
        widget.r0(0, C() - height + scrollY);
    }

    @Override
    public void w(a_2 batch, float parentAlpha) {
        layoutWidget();
        AffineTransform t = new AffineTransform(batch.transform());
        t.concatenate(AffineTransform.getTranslateInstance(P(), R()));
        Graphics2D g = batch.graphics(1);
        g.setTransform(new AffineTransform());
        Shape clip = g.getClip();
        g.clip(t.createTransformedShape(new Rectangle2D.Float(0, 0, O(), C())));
        super.w(batch, parentAlpha);
        g.setTransform(new AffineTransform());
        g.setClip(clip);
    }

    @Override
    public b_2 hit(float x, float y) {
        return x < 0 || y < 0 || x >= O() || y >= C() ? null : super.hit(x, y);
    }
}
