// Stand-in for the game engine's label class (font file, text, colour, size), the same class as text.Label.
package z0;

import graphics.Color;

public class b_2 extends text.Label {
    public b_2(String fontPath, String text, Color color, int size) {
        super(fontPath, text, color, size);
    }

    /**
     * (font file, text, colour, size, ?, wrap, alignment, width, ?): the 5th and 9th arguments have no
     * known meaning and are not used.
     */
    public b_2(String fontPath, String text, Color color, int size, int unknown, boolean wrap, int alignment, int width, int unknown2) {
        super(fontPath, text, color, size);
        setWrap(wrap);
        setAlignment(alignment);
        A0(width);
        layout();
    }

    /** Background drawable, drawn over the label's bounds under the text. */
    public void L0(m1.f_2 drawable) {
        background = drawable;
    }

    /** Auto-size: with it on, the label is resized to its text whenever the text changes. */
    public void M0(boolean on) {
        autoSize = on;
        if (on) {
            layout();
        }
    }

    /** Outline colour and width (pixels). */
    public void N0(Color color, int width) {
        outlineColor = new Color(0).set(color.r, color.g, color.b, color.a);
        outlineWidth = width;
    }

    /** setText */
    public void O0(String text) {
        setText(text);
    }

    /** setWrap */
    public void P0(boolean wrap) {
        setWrap(wrap);
    }

    /** layout: sized to the text */
    public void Q0() {
        layout();
    }
}
