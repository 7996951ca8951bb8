package game.poker;

import app.audio.GameAssets;
import app.game.GameManager;
import app.pool.ObjectStack;
import graphics.Color;
import g2d.Canvas;
import graphics2d.RegionAtlas.Region;
import math.Vector2;
import text.Label;

/**
 * Small utility used to display temporary toast messages on top of the current screen.
 * Instances keep track of their presentation state and automatically disappear after
 * their configured duration.
 */
public class ToastMessage {
    /**
     * Toasts wait here until drawn. drawAll only ever draws the one at index 0 and removes it once
     * it is no longer visible, so later toasts appear one at a time.
     */
    private static ObjectStack<ToastMessage> activeToasts = new ObjectStack<>();
    private static int designHeight = 720;
    private static int designWidth = 1280;

    /**
     * The default anchor comes from the design size: 1280/2 = 640 across, 720/4 = 180 up.
     */
    private Vector2 position = new Vector2(designWidth/2, designHeight/4);
    /** should a background box be drawn? */
    boolean showBackground = true;
    private String text;
    private long startTime;
    private long duration;
    private boolean visible;

    private static Region toastBackground;
    Label label = null;

    /**
     * Creates a toast displaying {@code message} for the given {@code duration}. Use
     * {@link #show(String, long)} instead when public access is required.
     *
     * @param message text that should be rendered
     * @param duration amount of time in milliseconds that the toast remains visible
     */
    private ToastMessage(String message, long duration) {
        text = message;
        this.duration = duration;
    }

    /**
     * Queues a toast message with the provided duration.
     *
     * @param message text that should be shown to the user
     * @param duration amount of time in milliseconds that the toast should stay visible
     * @return the created toast instance
     */
    public static ToastMessage show(String message, long duration)
    {
        ToastMessage m = new ToastMessage(message, duration);
        activeToasts.push(m);
        return m;
    }

    private void draw(Canvas canvas) {
        // show() leaves visible false, so a toast that is queued but never restart()ed is hidden
        // and dropped on its first drawAll. A duration of 0 hides it as soon as one millisecond
        // has passed.
        if (!visible || System.currentTimeMillis() - startTime > duration) {
            visible = false;
            return;
        }
        if (label == null) {
            label = new Label(GameAssets.fontPath, text, Color.WHITE, 22);
            label.setWrap(true);
        }
        label.setText(text);

        label.layout();
        // get size
        float labelWidth = label.getWidth();
        float labelHeight = label.getHeight();
        // Padding gives 10 on each side and 5 above and below. For example, a 200x30 label gets a
        // 220x40 box centred on position.
        float boxWidth = labelWidth + 20;
        float boxHeight = labelHeight + 10;
        if (showBackground) {
            if (toastBackground == null) {
                // The region is cached statically and shared by every toast.
                toastBackground = GameManager.getInstance().getAssets().findRegion("toast_bg");
            }

            canvas.drawRegion(toastBackground, position.x - boxWidth / 2, position.y - boxHeight / 2, boxWidth, boxHeight);
        }
        // 1: centered alignment
        label.setPosition(position.x, position.y, 1);
        label.draw(canvas, 1.0f);
    }

    public static void drawAll(Canvas canvas) {
        if (activeToasts.size == 0) {
            return;
        }
        ToastMessage t = activeToasts.get(0);
        t.draw(canvas);
        if (!t.visible) {
            activeToasts.removeIndex(0);
        }
    }

    /** Makes the toast visible and starts its display time. */
    public void restart() {
        visible = true;
        startTime = System.currentTimeMillis();
    }
}
