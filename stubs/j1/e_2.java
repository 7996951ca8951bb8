// Stand-in for the engine's Group: an actor holding children, drawn and hit in the group's own
// coordinates (position, origin, scale and rotation applied).
package j1;

import d1.a_2;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class e_2 extends b_2 implements scene.Group {
    private final ArrayList<b_2> children = new ArrayList<>();

    /** addActor: moves the actor here (on top) from any other parent. */
    public void I0(b_2 actor) {
        if (actor.G() != null) {
            actor.G().removeChild(actor);
        }
        children.add(actor);
        actor.setParent(this);
    }

    @Override
    public void addActor(b_2 actor) {
        I0(actor);
    }

    boolean removeChild(b_2 actor) {
        // The parent is cleared even when the actor is not in this group. libGDX's
        // Group.removeActor instead returns false and leaves such an actor's parent alone.
        actor.setParent(null);
        return children.remove(actor);
    }

    public void clearChildren() {
        for (b_2 child : children) {
            child.setParent(null);
        }
        children.clear();
    }

    /** getChild */
    public b_2 S0(int index) {
        return children.get(index);
    }

    /** getChildren */
    public List<b_2> T0() {
        return Collections.unmodifiableList(children);
    }

    @Override
    public void n(float delta) {
        super.n(delta);
        for (b_2 child : children.toArray(new b_2[0])) {
            child.n(delta);
        }
    }

    @Override
    public void w(a_2 batch, float parentAlpha) {
        AffineTransform old = pushTransform(batch);
        float alpha = parentAlpha * getColor().a;
        for (b_2 child : children.toArray(new b_2[0])) {
            if (child.W()) {
                child.w(batch, alpha);
            }
        }
        batch.transform(old);
    }

    @Override
    public b_2 hit(float x, float y) {
        if (touchable() == i_2.disabled || !W()) {
            return null;
        }
        for (int i = children.size() - 1; i >= 0; i--) {
            b_2 child = children.get(i);
            Point2D p = child.parentToLocal(x, y);
            b_2 hit = child.hit((float) p.getX(), (float) p.getY());
            if (hit != null) {
                return hit;
            }
        }
        return super.hit(x, y);
    }
}
