package app.pool;

/**
 * A growable array used as a stack. An ordered stack keeps the order of the remaining items when
 * one is removed from the middle; an unordered one moves its last item into the gap.
 */
public class ObjectStack<T> {

    public int size;

    private final boolean ordered;

    private Object[] items;

    public ObjectStack() {
        this(true, 16);
    }

    public ObjectStack(boolean ordered, int capacity) {
        this.ordered = ordered;
        this.items = new Object[capacity];
    }

    public void push(T value) {
        if (size == items.length) {
            Object[] grown = new Object[Math.max(8, size * 2)];
            System.arraycopy(items, 0, grown, 0, size);
            items = grown;
        }
        items[size++] = value;
    }

    /** Removes and returns the last pushed item. */
    @SuppressWarnings("unchecked")
    public T pop() {
        if (size == 0) throw new IllegalStateException("Stack is empty.");
        T value = (T) items[--size];
        items[size] = null;
        return value;
    }

    @SuppressWarnings("unchecked")
    public T get(int index) {
        if (index >= size) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
        return (T) items[index];
    }

    public T removeIndex(int index) {
        T value = get(index);
        size--;
        if (ordered) {
            System.arraycopy(items, index + 1, items, index, size - index);
        } else {
            items[index] = items[size];
        }
        items[size] = null;
        return value;
    }
}
