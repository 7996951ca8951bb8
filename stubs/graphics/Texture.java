// Stand-in for the engine's Texture: an ARGB image in memory.
package graphics;

import files.AssetFile;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

public class Texture {
    public enum TextureFilter { Linear }

    public final BufferedImage image;
    /** File path, or null for a texture made in memory. */
    public final String name;

    public Texture(String path) {
        this(read(path), path);
    }

    public Texture(Bitmap bitmap) {
        this(bitmap.image, null);
    }

    private Texture(BufferedImage image, String name) {
        this.image = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
        this.image.createGraphics().drawImage(image, 0, 0, null);
        this.name = name;
    }

    /** Reads an image file through the engine's files. */
    private static BufferedImage read(String path) {
        try (InputStream in = new AssetFile(path).read()) {
            return ImageIO.read(in);
        } catch (IOException e) {
            throw new UncheckedIOException(path, e);
        }
    }

    /** Java2D always draws textures with bilinear filtering, which is Linear. */
    public void setFilter(TextureFilter min, TextureFilter mag) {
    }
}
