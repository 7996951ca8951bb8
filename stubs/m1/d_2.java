// Stand-in for the engine's ClickListener: the stage calls l(...) when a touch goes down and up over
// the actor it was added to; x, y are in that actor's coordinates.
package m1;

public class d_2 {
    /** clicked(event, x, y) */
    public void l(j1.f_2 event, float x, float y) {
    }
}
