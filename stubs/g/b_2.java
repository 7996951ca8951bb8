// Stand-in for androidx.collection's ArraySet: a Set with an initial capacity.
package g;

import java.util.HashSet;

public class b_2<E> extends HashSet<E> {
    public b_2(int capacity) {
        super(capacity);
    }
}
