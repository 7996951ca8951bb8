// Stand-in for the game engine's image button: a group whose first child is its image (filling it);
// i1 adds a click handler, played with the button's click effect.
package l1;

import g2d.TextureRegion;

public class m_2 extends j1.e_2 {
    /** Click effects: kScale shrinks the button briefly about its centre. */
    public enum b_2 { kScale }

    private final b_2 effect;

    public m_2(TextureRegion region, b_2 effect) {
        this.effect = effect;
        e_2 image = new e_2(region);
        I0(image);
        w0(image.O(), image.C());
    }

    @Override
    protected void sizeChanged() {
        if (!T0().isEmpty()) {
            S0(0).w0(O(), C());
        }
    }

    /** Runs the handler on each click. */
    public void i1(Runnable handler) {
        q(new m1.d_2() {
            @Override
            public void l(j1.f_2 event, float x, float y) {
                if (effect == b_2.kScale) {
                    p0(1);
                    o(k1.a_2.p(k1.a_2.n(0.9f, 0.9f, 0.05f), k1.a_2.n(1, 1, 0.05f)));
                }
                handler.run();
            }
        });
    }
}
