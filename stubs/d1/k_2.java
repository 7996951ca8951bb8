// Stand-in for the engine's TextureAtlas (obfuscated name); only its AtlasRegion type is used
// (graphics2d.RegionAtlas loads atlases).
package d1;

public class k_2 {
    /** AtlasRegion */
    public static class a_2 extends l_2 {
        public a_2(graphics.Texture texture, int x, int y, int width, int height, String name) {
            super(texture, x, y, width, height, name);
        }
    }
}
