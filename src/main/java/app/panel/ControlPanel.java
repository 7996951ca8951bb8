package app.panel;

import game.table.GameTable;

/**
 * The human's action bar. GameTable centres it at the bottom edge and slides it in on the human's
 * turn and out below the screen otherwise.
 */
public class ControlPanel extends j1.e_2 {
    public ControlPanel(GameTable table) {
        w0(900, 110);
    }
}
