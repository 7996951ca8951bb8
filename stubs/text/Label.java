// Stand-in for the engine's Label: text in font/Roboto-Bold.ttf at a pixel size, measured with
// java.awt FontMetrics, drawn aligned in the label's bounds (centred by default), optionally
// wrapped at its width, outlined, and over a background drawable.
package text;

import d1.a_2;
import d1.j_2;
import files.AssetFile;
import g2d.Canvas;
import graphics.Color;
import scene.Touchable;

import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Label extends l1.y_2 {
    private static final String FONT_FILE = "font/Roboto-Bold.ttf";
    private static final HashMap<Integer, Font> FONTS = new HashMap<>();
    private static Font base;
    private static Graphics2D measure;

    protected String text;
    protected final int size;
    protected final Color fontColor;
    protected Color outlineColor;
    protected int outlineWidth;
    protected boolean wrap, autoSize;
    /**
     * The label is centred (1) by default here; the engine's Label starts aligned left (8).
     */
    protected int alignment = 1;
    protected m1.f_2 background;

    /** (font file, text, colour, pixel size); the font file is always font/Roboto-Bold.ttf. */
    public Label(String fontPath, String text, Color color, int size) {
        this.text = text;
        this.size = size;
        fontColor = new Color(0).set(color.r, color.g, color.b, color.a);
        layout();
    }

    private static FontMetrics metrics(int size) {
        if (base == null) {
            try (InputStream in = new AssetFile(FONT_FILE).read()) {
                base = Font.createFont(Font.TRUETYPE_FONT, in);
            } catch (IOException | FontFormatException e) {
                throw new IllegalStateException(FONT_FILE, e);
            }
            measure = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
            measure.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        }
        return measure.getFontMetrics(FONTS.computeIfAbsent(size, s -> base.deriveFont((float) s)));
    }

    /** The text's lines, wrapped at the width when wrap is on and the width is set. */
    private List<String> lines(FontMetrics fm) {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n", -1)) {
            String line = null;
            for (String word : paragraph.split(" ", -1)) {
                if (line == null) {
                    line = word;
                } else if (wrap && O() > 0 && fm.stringWidth(line + " " + word) > O()) {
                    lines.add(line);
                    line = word;
                } else {
                    line = line + " " + word;
                }
            }
            lines.add(line);
        }
        return lines;
    }

    /** Sizes the label to its text (keeping the width when wrapping at it). */
    public void layout() {
        FontMetrics fm = metrics(size);
        List<String> lines = lines(fm);
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, fm.stringWidth(line));
        }
        // Unlike the engine's Label, whose layout keeps the actor's current size, this layout
        // resizes the label to fit its text.
        w0(wrap && O() > 0 ? O() : width, lines.size() * fm.getHeight());
    }

    public void setText(String text) {
        this.text = text;
        if (autoSize) {
            layout();
        }
    }

    public void setWrap(boolean wrap) {
        this.wrap = wrap;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public void setTouchable(Touchable touchable) {
        y0(j1.i_2.valueOf(touchable.name()));
    }

    public void draw(Canvas canvas, float parentAlpha) {
        w((a_2) canvas, parentAlpha);
    }

    @Override
    public void w(a_2 batch, float parentAlpha) {
        AffineTransform old = pushTransform(batch);
        Color tint = getColor();
        float alpha = tint.a * parentAlpha;
        if (background != null) {
            background.draw(batch, 0, 0, O(), C(), tint, alpha);
        }
        FontMetrics fm = metrics(size);
        List<String> lines = lines(fm);
        float block = lines.size() * fm.getHeight();
        float top = (alignment & 2) != 0 ? 0 : (alignment & 4) != 0 ? C() - block : (C() - block) / 2;
        Graphics2D g = batch.graphics(alpha);
        g.translate(0, C());
        g.scale(1, -1);
        j_2.note(text, g.getTransform(), O(), C());
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            int lineWidth = fm.stringWidth(line);
            float x = (alignment & 8) != 0 ? 0 : (alignment & 16) != 0 ? O() - lineWidth : (O() - lineWidth) / 2;
            GlyphVector glyphs = fm.getFont().createGlyphVector(g.getFontRenderContext(), line);
            Shape shape = glyphs.getOutline(x, top + i * fm.getHeight() + fm.getAscent());
            if (outlineColor != null && outlineWidth > 0) {
                g.setColor(awt(outlineColor));
                g.setStroke(new BasicStroke(2 * outlineWidth, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
                g.draw(shape);
            }
            g.setColor(awt(fontColor));
            g.fill(shape);
        }
        batch.transform(old);
    }

    /** c's rgb times the actor's tint (the tint's alpha is in the graphics' composite). */
    private java.awt.Color awt(Color c) {
        Color tint = getColor();
        return new java.awt.Color(c.r * tint.r, c.g * tint.g, c.b * tint.b, c.a);
    }
}
