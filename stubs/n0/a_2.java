// Stand-in for the tween engine's BaseTween: delay, callback with trigger mask, start on a manager.
package n0;

public abstract class a_2<T> {
    static final int BEGIN = 1, START = 2, END = 4, COMPLETE = 8;

    private float delay, time;
    private f_2 callback;
    private int triggers = COMPLETE;
    private boolean begun;
    boolean finished, killed;

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T d(float delay) {
        this.delay += delay;
        return self();
    }

    public T u(f_2 callback) {
        this.callback = callback;
        return self();
    }

    public T v(int triggers) {
        this.triggers = triggers;
        return self();
    }

    public T x(h_2 manager) {
        manager.add(this);
        return self();
    }

    /** Advances by dt; returns the time left over when this finishes, else -1. */
    float step(float dt) {
        if (killed || finished) return -1;
        time += dt;
        if (time < delay) return -1;
        if (!begun) {
            begun = true;
            begin();
            fire(BEGIN);
            fire(START);
        }
        float left = advance(Math.min(dt, time - delay));
        if (left < 0) return -1;
        finished = true;
        fire(END);
        fire(COMPLETE);
        return left;
    }

    private void fire(int type) {
        if (callback != null && !killed && (type & triggers) != 0) callback.a(type, this);
    }

    void begin() {
    }

    /** Runs dt of the part after the delay; returns the time left over when it ends, else -1. */
    abstract float advance(float dt);

    abstract boolean contains(Object target);

    void kill() {
        killed = true;
    }
}
