// Stand-in for the engine's Texture (obfuscated name): an ARGB image in memory.
package c1;

import files.AssetFile;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

public class i_2 {
    public final BufferedImage image;
    /** File path, or null for a texture made in memory. */
    public final String name;

    public i_2(BufferedImage image, String name) {
        this.image = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
        this.image.createGraphics().drawImage(image, 0, 0, null);
        this.name = name;
    }

    /** Reads an image file through the engine's files. */
    protected static BufferedImage read(String path) {
        try (InputStream in = new AssetFile(path).read()) {
            return ImageIO.read(in);
        } catch (IOException e) {
            throw new UncheckedIOException(path, e);
        }
    }
}
