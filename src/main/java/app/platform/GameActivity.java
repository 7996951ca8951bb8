/*
 * Android activity that hosts the game. onCreate builds a one-view layout, starts the ads,
 * installs itself as the engine's app, graphics, input and files services and PoolAudio as audio,
 * then creates the GameManager. onResume starts a main-looper loop that posts frame every 16 ms,
 * and each frame measures the elapsed time into delta before render. onPause removes the pending
 * post, so no frame runs while paused. Touches and the back key go to whichever InputProcessor the
 * game last passed to setInputProcessor.
 */
package app.platform;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;
import app.ads.AdsManager;
import app.game.GameHost;
import app.game.GameManager;
import app.game.RewardCallback;
import core.Engine;
import core.InputProcessor;
import core.Preferences;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * The start: holds the game view, serves the engine (app, graphics, input, files; audio through
 * PoolAudio) and renders one frame per main-looper tick.
 */
public class GameActivity extends Activity implements GameContext, GameHost,
        Engine.App, Engine.Graphics, Engine.Input, Engine.Files {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = this::frame;
    private GameManager game;
    private SceneHolder holder;
    private InputProcessor processor;
    private PoolAudio audio;
    private long last;
    private float delta;
    View view;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        FrameLayout layout = new FrameLayout(this);
        view = new View(this);
        layout.addView(view);
        setContentView(layout);
        AdsManager.getInstance().initEventLogger(this);
        AdsManager.getInstance().init(this, layout);
        // The Engine statics are assigned before the GameManager is built further down, so
        // game.create can already reach these services.
        Engine.app = this;
        Engine.graphics = this;
        Engine.input = this;
        Engine.files = this;
        Engine.audio = audio = new PoolAudio(this);
        // cacheSize is set before SceneHolder receives the host, because each SceneHolder creates
        // its buffer cache with this capacity.
        Host host = new Host();
        host.cacheSize = 16;
        holder = new SceneHolder(this, host);
        view.setOnTouchListener((v, e) -> touch(e));
        game = new GameManager(this);
        game.create();
        // The size is taken as right minus left and bottom minus top, so a view laid out from
        // (0,0) to (1080,1920) resizes the game to 1080x1920.
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> game.resize(right - left, bottom - top));
    }

    @Override
    protected void onResume() {
        super.onResume();
        game.resume();
        // last is reset here so the first frame's delta counts from the resume, not across the
        // time spent paused.
        last = SystemClock.uptimeMillis();
        handler.postDelayed(frame, 16);
    }

    @Override
    protected void onPause() {
        // Removing the pending frame ends the loop, because frame reposts itself. onResume starts
        // it again.
        handler.removeCallbacks(frame);
        game.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        game.dispose();
        audio.release();
        super.onDestroy();
    }

    /** Renders with the time since the last frame, then asks for the next one. */
    private void frame() {
        long now = SystemClock.uptimeMillis();
        // The millisecond gap becomes seconds. For example, frames at 1000 ms and 1016 ms give a
        // delta of 0.016.
        delta = (now - last) / 1000f;
        last = now;
        game.render();
        // Each frame schedules the next, so rendering continues until onPause removes the
        // callback.
        handler.postDelayed(frame, 16);
    }

    private boolean touch(MotionEvent e) {
        // The coordinates of the first pointer are truncated to ints, and every event passes 0 for
        // the remaining arguments.
        int x = (int) e.getX(), y = (int) e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: return processor.touchDown(x, y, 0, 0);
            case MotionEvent.ACTION_UP: return processor.touchUp(x, y, 0, 0);
            case MotionEvent.ACTION_MOVE: return processor.touchDragged(x, y, 0);
            // Other actions, such as cancel or additional pointers, are reported as not handled.
            default: return false;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not finish the activity by itself, and the game's
        // processor decides what happens.
        processor.keyDown(KeyEvent.KEYCODE_BACK);
    }

    /**
     * Each call wraps the named private SharedPreferences in a new PrefsStorage.
     */
    @Override public Preferences getPreferences(String name) { return new PrefsStorage(getSharedPreferences(name, MODE_PRIVATE)); }
    @Override public void f() { finish(); }
    @Override public Object v() { return game; }
    @Override public float getDeltaTime() { return delta; }
    /** The game view's size, or the display's before the view is laid out. */
    @Override public int getWidth() { return view.getWidth() > 0 ? view.getWidth() : getResources().getDisplayMetrics().widthPixels; }
    @Override public int getHeight() { return view.getHeight() > 0 ? view.getHeight() : getResources().getDisplayMetrics().heightPixels; }
    @Override public void setInputProcessor(InputProcessor processor) { this.processor = processor; }
    /** The back key always comes to the game (onBackPressed). */
    @Override public void setCatchBackKey(boolean catchBack) { }
    @Override public void vibrate(int ms) { ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(ms); }

    @Override
    public InputStream read(String path) {
        try {
            return getAssets().open(path);
        } catch (IOException e) {
            // A missing or unreadable asset is rethrown as an unchecked exception.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String[] list(String dir) {
        try {
            return getAssets().list(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override public void onCoinsChanged(long amount) { Log.i("Game", "coins changed by " + amount); }
    @Override public void onReady() { Log.i("Game", "ready"); }
    @Override public void showToast(String message) { Toast.makeText(this, message, Toast.LENGTH_SHORT).show(); }
    /**
     * The placement id is ignored and true is always passed, so on this path the callback never
     * receives false.
     */
    @Override public void requestRewardedAd(RewardCallback callback) { AdsManager.getInstance().showRewardedAd(p -> callback.onResult(true)); }
    @Override public boolean isRewardAvailable() { return AdsManager.getInstance().isRewardedReady(); }
}
