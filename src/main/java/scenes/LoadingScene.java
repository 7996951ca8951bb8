/*
 * Shows a background and a stepped loading image, then hands over to the lobby. n adds each time
 * step to elapsed and counts its calls in frames. The second call loads sounds. The first call
 * with elapsed at least 0.6 and frames at least 3 sets up tasks, notifies the game and switches to
 * LobbyScene.
 */
package scenes;

import d1.l_2;

import q0.r_2;

import base.BaseScene;

import app.game.GameManager;

import game.poker.TextureFactory;
import game.poker.DailyTaskTracker;
import game.poker.ScreenScale;
import game.poker.TaskManager;
import game.poker.WidgetFactory;

public class LoadingScene extends BaseScene implements r_2 {

    private final float startScale = 1.1f;
    private final float endScale = 0.6f;
    private int frames = 0;
    private graphics.Texture loadingTexture = null;
    private l_2 background = null;
    private float elapsed = 0.0f;
    private float timeLimit =0.0f;
    private float minElapsed =0.0f;
    private float worldWidth = 1280.0f;
    private float worldHeight = 720.0f;
    private d1.a_2 viewport = new d1.j_2();
    int spinSteps = 0;
    private GameManager game;

    public LoadingScene(GameManager game) {
        this.game = game;
        this.minElapsed = 0.6f;

        this.loadingTexture = TextureFactory.createLinearTexture("images/loading.png");
        this.background = new l_2(TextureFactory.createLinearTexture("images/menu_bg.jpg"));
        ScreenScale.updateScale();
        WidgetFactory.addCenteredSprite(background, ScreenScale.screenWidth, ScreenScale.screenHeight, content);

        final l1.e_2 spinner =WidgetFactory.addCenteredSpriteNatural( new l_2(loadingTexture), content);
        spinner.p0(1);
        // Each run raises spinSteps and passes spinSteps * -45 to t0, so the values go -45, -90,
        // -135 and on.
        spinner.o(k1.a_2.f(k1.a_2.p(k1.a_2.c(0.2f), k1.a_2.l(new Runnable() {
           @Override
           public void run() {
               spinSteps++;
               spinner.t0(spinSteps * -45.0f);
           }
        }))));

    }

    @Override
    public void n(float f) {
        super.n(f);
        this.elapsed += f;
        // This fires only on the second call, which is one call before the transition can happen.
        if(++frames == 2){
            game.getAssets().loadSounds();
        }

        // With f = 0.125, elapsed reaches 0.625 on the fifth call, and that call switches. With f
        // = 1.0 the time limit passes at once, but the switch still waits for the third call.
        if (this.elapsed >= this.minElapsed && this.frames >= 3) {
            ScreenScale.updateScale();
            // TaskManager and the daily tasks are set up before LobbyScene is built, because its
            // UI reads TaskManager.hasClaimable.
            new TaskManager();
            DailyTaskTracker.loadAll();
            DailyTaskTracker.initDefaults();
            game.notifyReady();
            game.setScreen(new LobbyScene());
        }
    }



    @Override
    public void m() {

    }

    @Override
    public void d() {
        // Calls b on the tween manager, then empties the shared stage so this scene is its only
        // actor.
        GameManager.getInstance().tweenManager.b();
        GameManager.getInstance().gameStage.clear();
        GameManager.getInstance().gameStage.addActor(this);
    }

    @Override
    public void b(int width, int height) {}

    @Override
    public void f(float delta) {}

    @Override
    public void pause() {}

    @Override
    public void resume() {}

}
