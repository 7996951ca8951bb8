package base;

import game.poker.ScreenScale;

/**
 * Full-screen group: a backdrop that takes the touches behind it, the content group above that,
 * then the layers added on top. Back presses reach the top-most layer first.
 */
public class BaseLayer extends j1.e_2 {
    public j1.b_2 backdrop = new j1.b_2();
    public j1.e_2 content = new j1.e_2();

    public BaseLayer() {
        w0(ScreenScale.screenWidth, ScreenScale.screenHeight);
        backdrop.w0(ScreenScale.screenWidth, ScreenScale.screenHeight);
        content.w0(ScreenScale.screenWidth, ScreenScale.screenHeight);
        I0(backdrop);
        I0(content);
    }

    /** Puts the actor above the content and every earlier layer. */
    public void addLayer(j1.b_2 layer) {
        I0(layer);
    }

    /** Returns true when the press was handled. */
    public boolean onBackPressed() {
        return false;
    }
}
