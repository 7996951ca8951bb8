// Stand-in for the game engine's InputMultiplexer: each event goes to the processors in order until one handles it.
package core;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The engine's multiplexer also forwards keyUp, keyTyped, mouseMoved and scrolled; this stub has
 * only these four events.
 */
public class InputChain implements InputProcessor {
    private final List<InputProcessor> processors = new ArrayList<>();

    public void add(InputProcessor processor) {
        processors.add(processor);
    }

    private boolean first(Predicate<InputProcessor> event) {
        for (InputProcessor processor : processors) {
            if (event.test(processor)) return true;
        }
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        return first(p -> p.keyDown(keycode));
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return first(p -> p.touchDown(screenX, screenY, pointer, button));
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return first(p -> p.touchUp(screenX, screenY, pointer, button));
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return first(p -> p.touchDragged(screenX, screenY, pointer));
    }
}
