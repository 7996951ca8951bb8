// Stand-in for the engine's Pixmap: an image drawn on in memory.
package graphics;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class Bitmap {
    public enum Format { RGBA8888 }

    final BufferedImage image;
    private final Graphics2D g;

    public Bitmap(int width, int height, Format format) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        g = image.createGraphics();
    }

    /** Sets the drawing colour and fills the whole bitmap with it. */
    public void fill(Color c) {
        g.setColor(new java.awt.Color(c.r, c.g, c.b, c.a));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
    }

    public void fillRectangle(int x, int y, int width, int height) {
        g.fillRect(x, y, width, height);
    }

    public void dispose() {
        g.dispose();
    }
}
