// Stand-in for the engine's asset cache: named assets; atlas regions come back as new sprites or drawables.
package assets;

import d1.l_2;
import drawables.Drawable;
import graphics2d.Shape;

import java.util.HashMap;

public class AssetCache {
    private final HashMap<String, Object> assets = new HashMap<>();

    /** Keeps the asset under the name; type says what it is (only regions are added). */
    public void add(String name, Object asset, Class<?> type) {
        assets.put(name, asset);
    }

    /** The asset of that name if it is a T, else null. */
    public <T> T find(String name, Class<T> type) {
        Object asset = assets.get(name);
        return type.isInstance(asset) ? type.cast(asset) : null;
    }

    /** A new sprite of the named region, or null. */
    public Shape getShape(String name) {
        l_2 region = find(name, l_2.class);
        return region == null ? null : new Shape(region);
    }

    /** A new drawable of the named region, or null. */
    public Drawable getDrawable(String name) {
        l_2 region = find(name, l_2.class);
        return region == null ? null : new m1.l_2(region);
    }
}
