// Stand-in for the engine's Batch (readable name, first twin); implemented by d1.j_2.
package g2d;

public interface Canvas {
    void begin();

    void end();

    void drawRegion(TextureRegion region, float x, float y, float width, float height);
}
