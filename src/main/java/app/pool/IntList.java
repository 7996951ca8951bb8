/*
 * Int array paired with a size counter. insert grows the array when it is full and shifts the
 * tail, get bounds-checks against size, and clear only resets size, keeping the array for reuse.
 */
package app.pool;

/**
 * A growable list of ints that needs no boxing.
 */
public class IntList {

    public int size;

    private int[] items;

    public IntList(int capacity) {
        items = new int[capacity];
    }

    public void clear() {
        size = 0;
    }

    public void insert(int index, int value) {
        if (index > size) throw new IndexOutOfBoundsException("index can't be > size: " + index + " > " + size);
        if (size == items.length) {
            // Capacity doubles, with a minimum of 8. For example, a list built with capacity 0
            // grows to 8 on its first insert, and a full list of 8 grows to 16.
            int[] grown = new int[Math.max(8, size * 2)];
            System.arraycopy(items, 0, grown, 0, size);
            items = grown;
        }
        // Moves items index..size-1 one place right. With index equal to size nothing moves, so
        // the insert is an append.
        System.arraycopy(items, index, items, index + 1, size - index);
        items[index] = value;
        size++;
    }

    public int get(int index) {
        if (index >= size) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
        return items[index];
    }
}
