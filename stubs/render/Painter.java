// Stand-in for the engine's ShapeRenderer: paints filled shapes straight into the screen frame
// through a camera projection (see camera.ViewCamera).
package render;

import d1.j_2;
import graphics.Color;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class Painter {
    /** Only filled shapes are drawn. */
    public enum ShapeType { Filled }

    private final AffineTransform projection = new AffineTransform();
    private final Color color = new Color(0xffffffff);

    public void setProjectionMatrix(AffineTransform projection) {
        this.projection.setTransform(projection);
    }

    /** Nothing to set up or flush: painting is immediate. */
    public void begin(ShapeType type) {
    }

    public void end() {
    }

    public void dispose() {
    }

    public void setColor(float r, float g, float b, float a) {
        color.set(r, g, b, a);
    }

    public void setColor(Color c) {
        color.set(c.r, c.g, c.b, c.a);
    }

    /** The colour shapes are painted in (changes to it apply). */
    public Color getColor() {
        return color;
    }

    private Graphics2D graphics(AffineTransform t) {
        Graphics2D g = j_2.frameGraphics();
        g.setTransform(t);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, clamp(color.a)));
        g.setColor(new java.awt.Color(clamp(color.r), clamp(color.g), clamp(color.b)));
        return g;
    }

    /** Colour channels are clamped to 0..1, as GL does. */
    private static float clamp(float v) {
        return Math.max(0, Math.min(1, v));
    }

    private AffineTransform toFrame() {
        AffineTransform t = AffineTransform.getScaleInstance(j_2.frame().getWidth(), j_2.frame().getHeight());
        t.concatenate(projection);
        return t;
    }

    public void fillRect(float x, float y, float width, float height) {
        graphics(toFrame()).fill(new Rectangle2D.Float(x, y, width, height));
    }

    /** Filled pie of the circle at (x, y): from start degrees, counter-clockwise over degrees. */
    public void arc(float x, float y, float radius, float start, float degrees) {
        AffineTransform t = toFrame();
        Point2D c = t.transform(new Point2D.Float(x, y), null);
        double rx = radius * Math.abs(t.getScaleX()), ry = radius * Math.abs(t.getScaleY());
        graphics(new AffineTransform()).fill(new Arc2D.Double(c.getX() - rx, c.getY() - ry, 2 * rx, 2 * ry, start, degrees, Arc2D.PIE));
    }
}
