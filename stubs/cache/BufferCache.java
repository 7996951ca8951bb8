// Stand-in for the game engine's platform buffer cache, sized when the component is built.
package cache;

public class BufferCache {
    public final int capacity;

    public BufferCache(int capacity) {
        this.capacity = capacity;
    }
}
