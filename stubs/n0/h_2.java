// Stand-in for the tween engine's TweenManager: advances its started tweens and timelines by the frame delta.
package n0;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class h_2 {
    private final List<a_2<?>> running = new ArrayList<>();

    void add(a_2<?> tween) {
        running.add(tween);
    }

    /** Works on a copy, so callbacks may start and kill tweens. */
    public void update(float delta) {
        for (a_2<?> tween : new ArrayList<>(running)) {
            if (tween.step(delta) >= 0) running.remove(tween);
        }
    }

    /** killTarget: kills every tween or timeline that moves target. */
    public void c(Object target) {
        kill(t -> t.contains(target));
    }

    /** killAll. */
    public void b() {
        kill(t -> true);
    }

    private void kill(Predicate<a_2<?>> which) {
        running.removeIf(t -> {
            if (!which.test(t)) return false;
            t.kill();
            return true;
        });
    }
}
