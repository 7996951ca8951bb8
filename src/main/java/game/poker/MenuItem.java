/*
 * Pairs a drawable graphic with its text label for one menu entry.
 */
package game.poker;

import drawables.Drawable;

public class MenuItem {
    public Drawable graphic;
    public String text;

    public MenuItem(Drawable graphic, String text) {
        this.graphic = graphic;
        this.text = text;
    }
}
