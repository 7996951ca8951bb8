// Stand-in for the engine's Table: actors added with g1 go into cells, x1 starts a row; rows stack
// top-down, cells run left to right, and the block is centred in the table.
package l1;

import d1.a_2;
import j1.b_2;

import java.util.ArrayList;

public class q_2 extends j1.e_2 {
    /** A cell's padding; the one from x1 gives the defaults of that row's cells. */
    public static class Cell {
        final b_2 actor;
        final boolean rowStart;
        float top, bottom, left, right;

        Cell(b_2 actor, boolean rowStart, Cell defaults) {
            this.actor = actor;
            this.rowStart = rowStart;
            if (defaults != null) {
                top = defaults.top;
                bottom = defaults.bottom;
                left = defaults.left;
                right = defaults.right;
            }
        }

        /** padBottom */
        public Cell e(float pad) {
            bottom = pad;
            return this;
        }

        /** pad */
        public Cell h(float pad) {
            top = bottom = left = right = pad;
            return this;
        }
    }

    private final ArrayList<Cell> cells = new ArrayList<>();
    private Cell rowDefaults;
    private boolean newRow;

    /** A table takes no touches itself, only its children do. */
    public q_2() {
        y0(j1.i_2.childrenOnly);
    }

    /** row */
    public Cell x1() {
        newRow = true;
        rowDefaults = new Cell(null, true, null);
        return rowDefaults;
    }

    /** add */
    public Cell g1(b_2 actor) {
        Cell cell = new Cell(actor, newRow, rowDefaults);
        newRow = false;
        cells.add(cell);
        I0(actor);
        return cell;
    }

    /** clear: cells and children */
    public void M0() {
        cells.clear();
        rowDefaults = null;
        clearChildren();
    }

    /** Sizes of the rows: {width, height} each. */
    private ArrayList<float[]> rows() {
        ArrayList<float[]> rows = new ArrayList<>();
        for (Cell c : cells) {
            if (rows.isEmpty() || c.rowStart) {
                rows.add(new float[2]);
            }
            float[] row = rows.get(rows.size() - 1);
            row[0] += c.left + c.actor.O() + c.right;
            row[1] = Math.max(row[1], c.top + c.actor.C() + c.bottom);
        }
        return rows;
    }

    float prefHeight() {
        float h = 0;
        for (float[] row : rows()) {
            h += row[1];
        }
        return h;
    }

    private void layoutCells() {
        ArrayList<float[]> rows = rows();
        float width = 0;
        for (float[] row : rows) {
            width = Math.max(width, row[0]);
        }
        float left = (O() - width) / 2, top = (C() + prefHeight()) / 2, x = left;
        int r = -1;
        for (Cell c : cells) {
            if (r < 0 || c.rowStart) {
                top -= r < 0 ? 0 : rows.get(r)[1];
                r++;
                x = left;
            }
            float rowHeight = rows.get(r)[1];
            c.actor.r0(x + c.left, top - rowHeight + c.bottom + (rowHeight - c.top - c.bottom - c.actor.C()) / 2);
            x += c.left + c.actor.O() + c.right;
        }
    }

    @Override
    public void w(a_2 batch, float parentAlpha) {
        layoutCells();
        super.w(batch, parentAlpha);
    }
}
