// Stand-in for the engine's OrthographicCamera: projection maps the camera's world (viewport width x
// height, y up unless yDown) to the frame as fractions of its size, y down from the top-left.
package camera;

import java.awt.geom.AffineTransform;

public class ViewCamera {
    public final AffineTransform projection = new AffineTransform();
    private boolean yDown;
    private float width = 1, height = 1;

    public void setOrtho(boolean yDown, float width, float height) {
        this.yDown = yDown;
        this.width = width;
        this.height = height;
    }

    public void update() {
        projection.setToIdentity();
        if (!yDown) {
            projection.translate(0, 1);
        }
        projection.scale(1 / width, (yDown ? 1 : -1) / height);
    }
}
