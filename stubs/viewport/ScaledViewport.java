// Stand-in for the engine's ScalingViewport: fits a world of fixed size to the screen with a ScaleMode.
package viewport;

import app.pool.ScaleMode;

import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;

public class ScaledViewport {
    private final ScaleMode mode;
    private final float worldWidth, worldHeight;
    private int screenWidth, screenHeight;

    public ScaledViewport(ScaleMode mode, float worldWidth, float worldHeight) {
        this.mode = mode;
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
    }

    /** The screen's size in pixels. */
    public void update(int screenWidth, int screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    /** World (y up) to screen pixels (y down), the world centred on the screen. */
    public AffineTransform worldToScreen() {
        float[] size = mode.apply(worldWidth, worldHeight, screenWidth, screenHeight);
        AffineTransform t = AffineTransform.getTranslateInstance((screenWidth - size[0]) / 2, (screenHeight + size[1]) / 2);
        t.scale(size[0] / worldWidth, -size[1] / worldHeight);
        return t;
    }

    public Point2D toWorld(float screenX, float screenY) {
        try {
            return worldToScreen().inverseTransform(new Point2D.Float(screenX, screenY), null);
        } catch (NoninvertibleTransformException e) {
            throw new IllegalStateException(e);
        }
    }
}
