// Stand-in for the engine's TextureRegion (readable name): a rectangle of a texture, y down from its top-left.
package g2d;

import graphics.Texture;
import graphics.Color;

import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;

public class TextureRegion {
    private Texture texture;
    private int x, y, width, height;
    private String name;
    private BufferedImage image, tinted;
    private Color tint;

    public TextureRegion(Texture texture) {
        this(texture, 0, 0, texture.image.getWidth(), texture.image.getHeight(), texture.name);
    }

    public TextureRegion(Texture texture, int x, int y, int width, int height, String name) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.name = name;
    }

    /** No texture yet; see setRegion. */
    protected TextureRegion() {
    }

    protected void setRegion(TextureRegion other) {
        texture = other.texture;
        x = other.x;
        y = other.y;
        width = other.width;
        height = other.height;
        name = other.name;
        image = other.image;
        tinted = null;
    }

    public int getRegionWidth() {
        return width;
    }

    public int getRegionHeight() {
        return height;
    }

    /** Region name in its atlas, or the texture's file. */
    public String name() {
        return name;
    }

    public Texture texture() {
        return texture;
    }

    public int regionX() {
        return x;
    }

    public int regionY() {
        return y;
    }

    /** The region's pixels with rgb multiplied by the tint (alpha is left to the caller). */
    public BufferedImage image(Color c) {
        if (image == null) {
            image = texture.image.getSubimage(x, y, width, height);
        }
        if (c.r == 1 && c.g == 1 && c.b == 1) {
            return image;
        }
        if (tinted == null || c.r != tint.r || c.g != tint.g || c.b != tint.b) {
            tint = new Color(0).set(c.r, c.g, c.b, 1);
            tinted = new RescaleOp(new float[] {c.r, c.g, c.b, 1}, new float[4], null).filter(image, null);
        }
        return tinted;
    }
}
