// Stand-in for the engine's Batch (obfuscated name). Coordinates go through transform() to frame pixels.
package d1;

import g2d.TextureRegion;
import graphics.Color;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

public interface a_2 extends g2d.Canvas, render.Canvas {
    /** draw(region, x, y, width, height), untinted */
    void H(l_2 region, float x, float y, float width, float height);

    /** setBlendFunction */
    void y(int src, int dst);

    /** Current transform from drawing coordinates (y up) to frame pixels. */
    AffineTransform transform();

    void transform(AffineTransform t);

    /** Draws the region stretched over (x, y, width, height), rgb multiplied by tint, with the given alpha. */
    void draw(TextureRegion region, float x, float y, float width, float height, Color tint, float alpha);

    /** The frame's graphics, set to the current transform and the given alpha. */
    Graphics2D graphics(float alpha);
}
