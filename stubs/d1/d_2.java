// Stand-in for the engine's NinePatch: corners keep their size, edges and centre stretch.
package d1;

import graphics.Color;

public class d_2 {
    private final l_2[] parts = new l_2[9];
    private final int left, right, top, bottom, width, height;
    private final String name;

    public d_2(l_2 region, int left, int right, int top, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        width = region.getRegionWidth();
        height = region.getRegionHeight();
        name = region.name();
        int[] xs = {0, left, width - right, width}, ys = {0, top, height - bottom, height};
        for (int i = 0; i < 9; i++) {
            int c = i % 3, r = i / 3;
            parts[i] = new l_2(region.texture(), region.regionX() + xs[c], region.regionY() + ys[r], xs[c + 1] - xs[c], ys[r + 1] - ys[r], null);
        }
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    public void draw(a_2 batch, float x, float y, float w, float h, Color tint, float alpha) {
        float[] xs = {x, x + left, x + w - right, x + w}, ys = {y + h, y + h - top, y + bottom, y};
        for (int i = 0; i < 9; i++) {
            int c = i % 3, r = i / 3;
            float pw = xs[c + 1] - xs[c], ph = ys[r] - ys[r + 1];
            if (pw > 0 && ph > 0 && parts[i].getRegionWidth() > 0 && parts[i].getRegionHeight() > 0) {
                batch.draw(parts[i], xs[c], ys[r + 1], pw, ph, tint, alpha);
            }
        }
        // Records the whole patch under the source region's name in the drawn list; the engine's
        // NinePatch keeps no such record.
        java.awt.geom.AffineTransform t = new java.awt.geom.AffineTransform(batch.transform());
        t.translate(x, y);
        j_2.note(name, t, w, h);
    }
}
