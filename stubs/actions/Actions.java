// Stand-in for the engine's Actions factory (readable name), over k1.a_2's.
package actions;

import j1.a_2;

public class Actions extends k1.a_2 {
    /**
     * Given no actions, this stub throws, whereas the engine's sequence() returns an empty
     * sequence.
     */
    public static a_2 sequence(a_2... actions) {
        a_2 all = actions[actions.length - 1];
        for (int i = actions.length - 2; i >= 0; i--) {
            all = p(actions[i], all);
        }
        return all;
    }

    public static a_2 delay(float duration) {
        return c(duration);
    }

    public static a_2 moveTo(float x, float y, float duration) {
        return g(x, y, duration);
    }

    /** Instant. */
    public static a_2 scaleTo(float x, float y) {
        return n(x, y, 0);
    }

    public static a_2 run(Runnable runnable) {
        return l(runnable);
    }
}
