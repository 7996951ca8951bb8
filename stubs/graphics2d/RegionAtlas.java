// Stand-in for the engine's TextureAtlas: reads the engine's text atlas format (page blocks, each
// with its region blocks; unknown keys are skipped).
package graphics2d;

import files.AssetFile;
import graphics.Texture;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

public class RegionAtlas {
    public static class Region extends d1.k_2.a_2 {
        Region(Texture page, int x, int y, int width, int height, String name) {
            super(page, x, y, width, height, name);
        }
    }

    public static class Textures extends ArrayList<Texture> {
        public Texture first() {
            return get(0);
        }
    }

    private final Textures pages = new Textures();
    private final HashMap<String, Region> regions = new HashMap<>();

    public RegionAtlas(AssetFile file) {
        String dir = file.path().contains("/") ? file.path().substring(0, file.path().lastIndexOf('/') + 1) : "";
        try (BufferedReader in = new BufferedReader(new InputStreamReader(file.read(), StandardCharsets.UTF_8))) {
            Texture page = null;
            String name = null;
            int[] xy = null, size = null;
            boolean newPage = true;
            for (String line = in.readLine(); ; line = in.readLine()) {
                boolean prop = line != null && line.contains(":");
                if (name != null && !(prop && Character.isWhitespace(line.charAt(0)))) {
                    regions.putIfAbsent(name, new Region(page, xy[0], xy[1], size[0], size[1], name));
                    name = null;
                }
                if (line == null) {
                    break;
                }
                if (line.trim().isEmpty()) {
                    newPage = true;
                } else if (newPage) {
                    page = new Texture(dir + line.trim());
                    pages.add(page);
                    newPage = false;
                } else if (!prop) {
                    name = line.trim();
                } else if (name != null) {
                    String key = line.substring(0, line.indexOf(':')).trim();
                    String[] v = line.substring(line.indexOf(':') + 1).split(",");
                    // Only the xy and size keys are read. Page settings such as filter, and region
                    // keys such as rotate, index and offsets, are skipped here, whereas libGDX's
                    // TextureAtlas applies them.
                    if (key.equals("xy")) {
                        xy = new int[] {Integer.parseInt(v[0].trim()), Integer.parseInt(v[1].trim())};
                    } else if (key.equals("size")) {
                        size = new int[] {Integer.parseInt(v[0].trim()), Integer.parseInt(v[1].trim())};
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(file.path(), e);
        }
    }

    /** null when the atlas has no region of that name. */
    public Region findRegion(String name) {
        return regions.get(name);
    }

    public Textures getTextures() {
        return pages;
    }

    /** Drops the page images and regions; the atlas is not used afterwards. */
    public void dispose() {
        pages.clear();
        regions.clear();
    }
}
