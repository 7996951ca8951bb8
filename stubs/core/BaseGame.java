// Stand-in for the game engine's Game: the application listener that renders its current screen.
package core;

import q0.r_2;

public abstract class BaseGame {
    private r_2 screen;

    public abstract void create();

    public abstract void resize(int width, int height);

    public abstract void pause();

    public abstract void resume();

    public abstract void dispose();

    public void render() {
        if (screen != null) screen.f(Engine.graphics.getDeltaTime());
    }

    /** Hides the old screen, shows the new one and sizes it to the screen. */
    public void setScreen(r_2 screen) {
        if (this.screen != null) this.screen.m();
        this.screen = screen;
        if (screen != null) {
            screen.d();
            screen.b(Engine.graphics.getWidth(), Engine.graphics.getHeight());
        }
    }

    public r_2 getCurrentScreen() {
        return screen;
    }

    public r_2 e() {
        return getCurrentScreen();
    }
}
