// Stand-in for the engine's Stage: a root group acted each frame and drawn through the batch with the
// viewport's world-to-screen transform; touches (screen pixels) are hit-tested in world coordinates.
package stage;

import core.Engine;
import core.InputProcessor;
import d1.j_2;
import graphics.DrawBatch;
import j1.b_2;
import j1.e_2;
import l1.k_2;
import viewport.ScaledViewport;

import java.awt.geom.Point2D;
import java.util.ArrayList;

public class GameStage implements InputProcessor {
    private final ScaledViewport viewport;
    private final j_2 batch;
    private final e_2 root = new e_2();
    /** The touched actor and its ancestors, deepest first; they get the click on touch up. */
    private final ArrayList<b_2> touched = new ArrayList<>();
    private k_2 scrolled;
    private float lastY, dragged;

    public GameStage(ScaledViewport viewport, DrawBatch batch) {
        this.viewport = viewport;
        this.batch = batch;
        viewport.update(Engine.graphics.getWidth(), Engine.graphics.getHeight());
    }

    public void act() {
        root.n(Engine.graphics.getDeltaTime());
    }

    public void draw() {
        batch.transform(viewport.worldToScreen());
        batch.begin();
        root.w(batch, 1);
        batch.end();
    }

    public void addActor(b_2 actor) {
        root.I0(actor);
    }

    public void clear() {
        root.clearChildren();
        root.H0();
    }

    public void dispose() {
        clear();
    }

    public j_2 getBatch() {
        return batch;
    }

    public ScaledViewport getViewport() {
        return viewport;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        Point2D p = viewport.toWorld(screenX, screenY);
        touched.clear();
        scrolled = null;
        dragged = 0;
        lastY = (float) p.getY();
        for (b_2 a = root.hit((float) p.getX(), (float) p.getY()); a != null; a = a.G()) {
            touched.add(a);
            if (scrolled == null && a instanceof k_2) {
                scrolled = (k_2) a;
            }
        }
        return !touched.isEmpty();
    }

    /** Drags scroll the pane under the touch; a drag of more than 10 units is no click. */
    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        if (scrolled == null) {
            return false;
        }
        float y = (float) viewport.toWorld(screenX, screenY).getY();
        scrolled.A1(scrolled.getScrollY() + y - lastY);
        dragged += Math.abs(y - lastY);
        lastY = y;
        if (dragged > 10) {
            touched.clear();
        }
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        Point2D p = viewport.toWorld(screenX, screenY);
        boolean any = !touched.isEmpty();
        for (b_2 a : touched.toArray(new b_2[0])) {
            a.fire((float) p.getX(), (float) p.getY());
        }
        touched.clear();
        return any;
    }
}
