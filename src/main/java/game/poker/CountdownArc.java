/*
 * Draws a translucent filled arc that shrinks as a countdown runs out, tinted from two preset
 * colours while more than 50 degrees remain and red after that. Each draw ends the caller's canvas
 * batch, enables alpha blending, draws with the game manager's painter under the camera
 * projection, then begins the canvas again.
 */
package game.poker;

import android.opengl.GLES20;

import app.game.GameManager;
import core.Engine;
import graphics.Color;
import render.Painter;
import render.Canvas;

public class CountdownArc {
    float sweepAngle;

    private float fraction;

    Color startColor = Color.fromHex("#6cb7ee");
    Color endColor = Color.fromHex("#15b6b1");

    private boolean reverse;

    public CountdownArc(GameManager main) {

    }

    /**
     * Without reverse the arc spans sweepAngle degrees, and with reverse it spans 360 -
     * sweepAngle. The clockwise non-reverse and counter-clockwise reverse cases start at 90
     * degrees, while the other two end at 90. For example, a sweep of 270 drawn counter-clockwise
     * without reverse starts at 180 and runs 270 degrees.
     */
    private void drawArc(Painter g, float x, float y, float r, boolean clockwise) {
        if (reverse) {
            if (clockwise) {
                float k = 360 - sweepAngle;
                g.arc(x, y, r, 90 - k, k);
            } else {
                g.arc(x, y, r, 90, 360 - sweepAngle);
            }
        } else {
            if (clockwise) {
                g.arc(x, y, r, 90, sweepAngle);
            } else {
                float k = 360 - sweepAngle;
                g.arc(x, y, r, 90 + k, 360 - k);
            }
        }
    }

    /**
     * fraction is remaining time over total time: a 10000 ms countdown with 2500 ms elapsed gives
     * 0.75 and a 270-degree sweep. Once time is up, fraction turns negative, nothing is drawn and
     * false is returned. When stopped, the last fraction and sweep are kept, so the arc freezes.
     */
    public boolean drawCountdown(GameManager main, Canvas g, float x, float y, float r,
                              long countdownStart, long countdownTime, boolean clockwise, boolean stopped) {
        if (!stopped) {
            fraction = (countdownTime - (System.currentTimeMillis() - countdownStart))/(float) countdownTime;
            sweepAngle = 360*fraction;
        }

        if (sweepAngle > 50) {
            // Red is startColor.r minus fraction, so the red channel rises as time runs down.
            main.painter.setColor(startColor.r - fraction, endColor.g, startColor.b, 0.4f);
        } else {
            main.painter.setColor(1, 0, 0, 0.4f);
        }

        // The caller's canvas must already be begun; it is ended before the painter begins and
        // begun again afterwards, so it is handed back in the same state.
        g.end();
        Engine.gl.glEnable(GLES20.GL_BLEND);
        Engine.gl.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        main.painter.setProjectionMatrix(main.camera.projection);
        main.painter.begin(Painter.ShapeType.Filled);

        if (sweepAngle > 0) {
            drawArc(main.painter, x, y, r, clockwise);
        }

        main.painter.end();
        g.begin();

        return sweepAngle > 0;
    }
}
