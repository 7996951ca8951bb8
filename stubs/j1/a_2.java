// Stand-in for the engine's Action: acts on its actor each frame until act returns true.
package j1;

public abstract class a_2 {
    protected b_2 actor;

    public void setActor(b_2 actor) {
        this.actor = actor;
    }

    /** Advances by delta seconds; true when done. */
    public abstract boolean act(float delta);

    /** Makes the action run again from its start (for forever). */
    public void restart() {
    }
}
