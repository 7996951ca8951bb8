// Stand-in for the tween engine's Timeline: a sequence or parallel of tweens, with nested sequences and parallels.
package n0;

import java.util.ArrayList;
import java.util.List;

public class c_2 extends a_2<c_2> {
    private final boolean parallel;
    private final List<a_2<?>> children = new ArrayList<>();
    private c_2 parent, current = this;
    private int index;

    private c_2(boolean parallel) {
        this.parallel = parallel;
    }

    /** createSequence. */
    public static c_2 G() {
        return new c_2(false);
    }

    /** createParallel. */
    public static c_2 H() {
        return new c_2(true);
    }

    /** beginSequence. */
    public c_2 D() {
        return open(new c_2(false));
    }

    /** beginParallel. */
    public c_2 E() {
        return open(new c_2(true));
    }

    private c_2 open(c_2 child) {
        child.parent = current;
        current.children.add(child);
        current = child;
        return this;
    }

    /** end: closes the innermost open sequence or parallel. */
    public c_2 I() {
        // Ending at the root leaves current null here; the engine's Timeline throws at this call
        // instead, as there is nothing to end.
        current = current.parent;
        return this;
    }

    /** push. */
    public c_2 J(d_2 tween) {
        // Pushes are still accepted after the timeline starts here; the engine's Timeline throws
        // once it is built.
        current.children.add(tween);
        return this;
    }

    @Override
    float advance(float dt) {
        if (parallel) {
            float left = dt;
            for (a_2<?> child : children) {
                if (child.finished) continue;
                float r = child.step(dt);
                if (r < 0) left = -1;
                else if (left >= 0) left = Math.min(left, r);
            }
            return left;
        }
        for (; index < children.size(); index++) {
            dt = children.get(index).step(dt);
            if (dt < 0) return -1;
        }
        return dt;
    }

    @Override
    boolean contains(Object target) {
        for (a_2<?> child : children) {
            if (child.contains(target)) return true;
        }
        return false;
    }

    @Override
    void kill() {
        super.kill();
        for (a_2<?> child : children) child.kill();
    }
}
