// Stand-in for the engine's Actor: bounds, origin, scale, rotation, colour, visibility, touchability,
// actions and click listeners. Coordinates are y up, in the parent's space. Align bits: centre 1,
// top 2, bottom 4, left 8, right 16.
package j1;

import d1.a_2;
import g1.k_2;
import graphics.Color;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.util.ArrayList;

public class b_2 {
    private float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation;
    private final Color color = new Color(0xffffffff);
    private boolean visible = true;
    private i_2 touchable = i_2.enabled;
    private e_2 parent;
    private String name;
    private final ArrayList<j1.a_2> actions = new ArrayList<>();
    private final ArrayList<m1.d_2> listeners = new ArrayList<>();

    /** act(delta): runs the actions. */
    public void n(float delta) {
        for (j1.a_2 action : actions.toArray(new j1.a_2[0])) {
            if (actions.contains(action) && action.act(delta)) {
                actions.remove(action);
            }
        }
    }

    /** draw(batch, parentAlpha): an actor has nothing of its own to draw. */
    public void w(a_2 batch, float parentAlpha) {
    }

    /** Concatenates this actor's transform to the batch's; returns the old one to put back. */
    protected AffineTransform pushTransform(a_2 batch) {
        AffineTransform old = batch.transform();
        AffineTransform t = new AffineTransform(old);
        t.concatenate(toParent());
        batch.transform(t);
        return old;
    }

    AffineTransform toParent() {
        AffineTransform t = AffineTransform.getTranslateInstance(x + originX, y + originY);
        t.rotate(Math.toRadians(rotation));
        t.scale(scaleX, scaleY);
        t.translate(-originX, -originY);
        return t;
    }

    Point2D parentToLocal(float px, float py) {
        try {
            return toParent().inverseTransform(new Point2D.Float(px, py), null);
        } catch (java.awt.geom.NoninvertibleTransformException e) {
            return new Point2D.Float(Float.NaN, Float.NaN);
        }
    }

    Point2D stageToLocal(float sx, float sy) {
        Point2D p = parent == null ? new Point2D.Float(sx, sy) : parent.stageToLocal(sx, sy);
        return parentToLocal((float) p.getX(), (float) p.getY());
    }

    /** The actor at (x, y) in this actor's coordinates, or null. */
    public b_2 hit(float x, float y) {
        return visible && touchable == i_2.enabled && x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    /** A touch went down on this actor (or a child) and came up at stage (sx, sy): clicks if that is over it. */
    public void fire(float sx, float sy) {
        Point2D p = stageToLocal(sx, sy);
        if (hit((float) p.getX(), (float) p.getY()) != null) {
            for (m1.d_2 listener : listeners.toArray(new m1.d_2[0])) {
                listener.l(new f_2(), (float) p.getX(), (float) p.getY());
            }
        }
    }

    /** Called when the size changes. */
    protected void sizeChanged() {
    }

    void setParent(e_2 parent) {
        this.parent = parent;
    }

    i_2 touchable() {
        return touchable;
    }

    /** addListener */
    public boolean q(m1.d_2 listener) {
        return listeners.add(listener);
    }

    /** clearListeners */
    public void t() {
        listeners.clear();
    }

    /** addAction */
    public void o(j1.a_2 action) {
        action.setActor(this);
        actions.add(action);
    }

    /** clearActions */
    public void H0() {
        actions.clear();
    }

    /** remove from the parent */
    public boolean g0() {
        return parent != null && parent.removeChild(this);
    }

    public e_2 G() {
        return parent;
    }

    /** localToStageCoordinates */
    public k_2 Z(k_2 v) {
        Point2D p = new Point2D.Float(v.e, v.f);
        for (b_2 a = this; a != null; a = a.parent) {
            p = a.toParent().transform(p, null);
        }
        return v.b((float) p.getX(), (float) p.getY());
    }

    public float P() {
        return x;
    }

    public float R() {
        return y;
    }

    public float O() {
        return width;
    }

    public float C() {
        return height;
    }

    /** getX(align) */
    public float Q(int align) {
        return (align & 16) != 0 ? x + width : (align & 8) != 0 ? x : x + width / 2;
    }

    /** getY(align) */
    public float S(int align) {
        return (align & 2) != 0 ? y + height : (align & 4) != 0 ? y : y + height / 2;
    }

    public void r0(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** setPosition(x, y, align): the aligned point goes to (x, y). */
    public void s0(float x, float y, int align) {
        r0(x - (Q(align) - this.x), y - (S(align) - this.y));
    }

    public void B0(float x) {
        this.x = x;
    }

    public void C0(float y) {
        this.y = y;
    }

    /** setY(y, align) */
    public void D0(float y, int align) {
        this.y = y - (S(align) - this.y);
    }

    /** setSize */
    public void w0(float width, float height) {
        this.width = width;
        this.height = height;
        sizeChanged();
    }

    public void A0(float width) {
        this.width = width;
        sizeChanged();
    }

    public void n0(float height) {
        this.height = height;
        sizeChanged();
    }

    /** setBounds */
    public void j0(float x, float y, float width, float height) {
        r0(x, y);
        w0(width, height);
    }

    /** setOrigin(align) */
    public void p0(int align) {
        originX = Q(align) - x;
        originY = S(align) - y;
    }

    /** setScale */
    public void u0(float scale) {
        setScale(scale, scale);
    }

    /** setRotation */
    public void t0(float degrees) {
        rotation = degrees;
    }

    /** setColor(r, g, b, a) */
    public void k0(float r, float g, float b, float a) {
        color.set(r, g, b, a);
    }

    /** setColor */
    public void l0(c1.b_2 c) {
        setColor(c);
    }

    /** setVisible */
    public void z0(boolean visible) {
        this.visible = visible;
    }

    public boolean W() {
        return visible;
    }

    /** setTouchable */
    public void y0(i_2 touchable) {
        this.touchable = touchable;
    }

    /** setName */
    public void o0(String name) {
        this.name = name;
    }

    public float getX() {
        return P();
    }

    public float getY() {
        return R();
    }

    public float getWidth() {
        return O();
    }

    public float getHeight() {
        return C();
    }

    public void setPosition(float x, float y, int align) {
        s0(x, y, align);
    }

    public void setSize(float width, float height) {
        w0(width, height);
    }

    public void setRotation(float degrees) {
        t0(degrees);
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color c) {
        k0(c.r, c.g, c.b, c.a);
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScale(float x, float y) {
        scaleX = x;
        scaleY = y;
    }

    public void addAction(j1.a_2 action) {
        o(action);
    }

    public boolean remove() {
        return g0();
    }
}
