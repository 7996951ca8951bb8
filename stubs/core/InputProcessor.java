// Stand-in for the game engine's InputProcessor: screen pixels, origin top-left, y down; true = handled.
package core;

public interface InputProcessor {
    default boolean keyDown(int keycode) {
        return false;
    }

    default boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    default boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    default boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }
}
