// Stand-in for the engine's image button (readable name), the same class as l1.m_2.
package widgets;

import g2d.TextureRegion;

public class Image extends l1.m_2 {
    public enum Scaling { kScale }

    public Image(TextureRegion region, Scaling scaling) {
        super(region, b_2.valueOf(scaling.name()));
    }
}
