package input;

import android.view.KeyEvent;

import app.game.GameManager;
import core.InputProcessor;
import base.BaseLayer;

/**
 * Sends the back key (Android back or Escape) to the top-most layer of the current scene, or
 * to the scene when that layer does not handle it.
 */
public class KeyInputHandler implements InputProcessor {
    @Override
    public boolean keyDown(int keycode) {
        if ((keycode != KeyEvent.KEYCODE_BACK && keycode != KeyEvent.KEYCODE_ESCAPE) || !(GameManager.getInstance().e() instanceof BaseLayer)) return false;
        BaseLayer scene = (BaseLayer) GameManager.getInstance().e();
        for (int i = scene.T0().size() - 1; i >= 0; i--) {
            if (scene.T0().get(i) instanceof BaseLayer) {
                if (((BaseLayer) scene.T0().get(i)).onBackPressed()) return true;
                break;
            }
        }
        return scene.onBackPressed();
    }
}
