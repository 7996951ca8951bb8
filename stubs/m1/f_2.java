// Stand-in for the engine's Drawable (obfuscated name): something that fills a rectangle.
package m1;

import d1.a_2;
import graphics.Color;

public interface f_2 {
    /** draw(batch, x, y, width, height), untinted */
    default void g(a_2 batch, float x, float y, float width, float height) {
        draw(batch, x, y, width, height, Color.WHITE, 1);
    }

    void draw(a_2 batch, float x, float y, float width, float height, Color tint, float alpha);

    float minWidth();

    float minHeight();
}
