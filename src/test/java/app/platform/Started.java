package app.platform;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import d1.j_2;
import java.awt.Rectangle;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The game started through its Activity, with a finger and a back key on its view. */
public final class Started {
    public final ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
    public final GameActivity activity = controller.get();

    /** Runs the frames of the next seconds of the main looper's clock. */
    public void frames(float seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    /** Label texts and region names the last frame drew, in drawing order. */
    public static List<String> drawn() {
        List<String> names = new ArrayList<>();
        j_2.drawn().forEach(d -> names.add(d.what()));
        return names;
    }

    /** A touch down and up on the game view at the centre of the top-most thing drawn under that name. */
    public boolean tap(String name) {
        Rectangle hit = null;
        for (j_2.Drawn d : j_2.drawn()) if (d.what().equals(name)) hit = d.bounds();
        if (hit == null) return false;
        touch(MotionEvent.ACTION_DOWN, hit);
        touch(MotionEvent.ACTION_UP, hit);
        return true;
    }

    private void touch(int action, Rectangle at) {
        long now = SystemClock.uptimeMillis();
        activity.view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, (float) at.getCenterX(), (float) at.getCenterY(), 0));
    }

    public void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
