/*
 * Holds static screen metrics measured against a 1280x720 design layout, plus a shared default
 * colour.
 */
package game.poker;

import graphics.Color;

public abstract class ScreenScale {
    public static final Color defaultColor = new Color(0xF7E48AFF);

    public static float scaleX = 1;
    public static float scaleY = 1;
    public static float scaleMin = 1;

    public static int screenWidth = 1280;
    public static int screenHeight = 720;
    public static int paddingX = 20;
    public static int paddingY = 20;

    /**
     * Scales the real screen to 720 units high and keeps its aspect. A 2400x1080 screen gives a
     * factor of about 0.667, so about 1600x720, scaleX 1.25, scaleY 1 and scaleMin 1.
     */
    public static void updateScale() {
        float scaleFactorY = 720f/GameData.getScreenHeight();
        screenWidth = (int) (scaleFactorY*GameData.getScreenWidth());
        screenHeight = (int) (scaleFactorY*GameData.getScreenHeight());

        scaleX = screenWidth/1280f;
        scaleY = screenHeight/720f;
        scaleMin = Math.min(scaleX, scaleY);
    }
}
