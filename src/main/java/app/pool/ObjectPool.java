package app.pool;

/**
 * A pool of reusable objects kept on a stack. The number of free objects is capped at maxSize. An
 * object released past that cap goes to discard instead of being kept.
 */
public abstract class ObjectPool {

    public interface Poolable
    {
        void resetState();
    }

    private final ObjectStack objects;

    /**
     * The maximum size of the pool. This is the maximum number of objects that will be pooled.
     */
    public final int maxSize;

    /**
     * The highest number of free objects that have been held by this pool at any one time.
     */
    public int peakSize;


    /** Creates a pool with an initial capacity of 16 and a maximum capacity of Integer.MAX_VALUE. */
    public ObjectPool () {
        // With Integer.MAX_VALUE as maxSize, the size check in release never stops a push in
        // practice.
        this(16, Integer.MAX_VALUE);
    }


    public ObjectPool (int initialCapacity, int maxSize) {
        objects = new ObjectStack(false, initialCapacity);
        this.maxSize = maxSize;
    }


    /**
     * Creates a new object, used when the pool holds no free objects.
     */
    protected abstract Object create ();


    /**
     * Returns an object from this pool. The object may be new (from {@link #create()}) or reused (previously {@link #release freed}).
     */
    public  Object obtain () {
        // The most recently released object is handed out first. create() is only called when no
        // free object is held.
        return objects.size == 0 ? create() : objects.pop();
    }


    /** Puts the specified object in the pool, making it eligible to be returned by {@link #obtain()}. If the pool already contains
     * {@link #maxSize} free objects, the specified object is {@link #discard discarded}. */
    public void release (Object object) {
        if (object == null) throw new IllegalArgumentException("object cannot be null.");
        ObjectStack objects = this.objects;
        // The cap is checked before the push, so the stack never grows past maxSize. With maxSize
        // 0, every release goes to discard.
        if (objects.size < maxSize) {
            objects.push(object);
            peakSize = Math.max(peakSize, objects.size);
            // An object is reset whether it is kept or not, because discard calls reset by
            // default.
            reset(object);
        } else {
            discard(object);
        }
    }


    /** Called when an object is freed to clear the state of the object for possible later reuse. The default implementation calls
     * {@link Poolable#resetState()} if the object is {@link Poolable}. */
    protected void reset (Object object) {
        if (object instanceof Poolable) ((Poolable)object).resetState();
    }


    /** Called when an object is freed while the pool is full. The default implementation calls {@link #reset(Object)}. */
    protected void discard (Object object) {
        reset(object);
    }


    /** Puts the specified objects in the pool. Null objects within the stack are silently ignored.
     * <p>
     * {@link #reset(Object)} is called on each object put in the pool; objects beyond {@link #maxSize} are discarded.
     * @see #release(Object)
     */
    public void releaseAll (ObjectStack objects) {
        if (objects == null) throw new IllegalArgumentException("objects cannot be null.");
        ObjectStack freeObjects = this.objects;
        int max = maxSize;
        int size = objects.size;
        for (int i = 0; i < size; i++) {
            Object object = objects.get(i);
            // Null entries are skipped here, while release throws on null.
            if (object == null) continue;
            if (freeObjects.size < max) {
                freeObjects.push(object);
                reset(object);
            } else
                discard(object);
        }
        // peakSize is updated once, after the loop. The loop only adds objects, so the final size
        // is the highest reached during this call.
        peakSize = Math.max(peakSize, freeObjects.size);
    }

}
