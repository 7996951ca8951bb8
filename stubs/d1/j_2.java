// Stand-in for the engine's SpriteBatch: paints straight into the screen frame, a java.awt BufferedImage
// (headless Java2D, always alpha-blended). Also keeps what the last frame drew, for the play driver.
package d1;

import core.Engine;
import g2d.TextureRegion;
import graphics.Color;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class j_2 implements a_2 {
    /** A named region or a label text drawn at bounds (frame pixels). */
    public record Drawn(String what, Rectangle bounds) {
    }

    private static BufferedImage frame;
    private static Graphics2D g;
    private static List<Drawn> drawing = new ArrayList<>(), drawn = new ArrayList<>();

    private AffineTransform transform = new AffineTransform();

    /** The screen frame, Engine.graphics sized; a new one when that size changes. */
    public static BufferedImage frame() {
        int w = Engine.graphics.getWidth(), h = Engine.graphics.getHeight();
        if (frame == null || frame.getWidth() != w || frame.getHeight() != h) {
            frame = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            g = frame.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        }
        return frame;
    }

    public static Graphics2D frameGraphics() {
        frame();
        return g;
    }

    /** Fills the frame with the colour and starts a new frame's list of drawn things. */
    public static void clearFrame(float r, float gr, float b, float a) {
        Graphics2D g = frameGraphics();
        g.setTransform(new AffineTransform());
        g.setClip(null);
        g.setComposite(AlphaComposite.Src);
        g.setColor(new java.awt.Color(r, gr, b));
        g.fillRect(0, 0, frame.getWidth(), frame.getHeight());
        drawn = drawing;
        drawing = new ArrayList<>();
    }

    /** What the last whole frame drew, in drawing order. */
    public static List<Drawn> drawn() {
        return drawn;
    }

    /** Notes a thing drawn over (0, 0, width, height) under t. */
    public static void note(String what, AffineTransform t, float width, float height) {
        Rectangle bounds = t.createTransformedShape(new Rectangle2D.Float(0, 0, width, height)).getBounds();
        if (what != null && !what.isEmpty() && !bounds.isEmpty()) {
            drawing.add(new Drawn(what, bounds));
        }
    }

    /** Nothing to set up or flush: drawing is immediate. */
    @Override
    public void begin() {
    }

    @Override
    public void end() {
    }

    /** Java2D always blends source-over, which is (770, 771). */
    public void setBlendFunction(int src, int dst) {
    }

    @Override
    public void y(int src, int dst) {
        setBlendFunction(src, dst);
    }

    @Override
    public AffineTransform transform() {
        return transform;
    }

    @Override
    public void transform(AffineTransform t) {
        transform = t;
    }

    @Override
    public Graphics2D graphics(float alpha) {
        Graphics2D g = frameGraphics();
        g.setTransform(transform);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, Math.max(0, Math.min(1, alpha))));
        return g;
    }

    @Override
    public void draw(TextureRegion region, float x, float y, float width, float height, Color tint, float alpha) {
        if (alpha <= 0 || width == 0 || height == 0) {
            return;
        }
        BufferedImage img = region.image(tint);
        AffineTransform t = AffineTransform.getTranslateInstance(x, y + height);
        t.scale(width / img.getWidth(), -height / img.getHeight());
        graphics(alpha).drawImage(img, t, null);
        t.preConcatenate(transform);
        note(region.name(), t, img.getWidth(), img.getHeight());
    }

    @Override
    public void H(l_2 region, float x, float y, float width, float height) {
        draw(region, x, y, width, height, Color.WHITE, 1);
    }

    @Override
    public void drawRegion(TextureRegion region, float x, float y, float width, float height) {
        draw(region, x, y, width, height, Color.WHITE, 1);
    }
}
