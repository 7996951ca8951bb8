// Stand-in for androidx.collection's ArrayMap: a Map with an initial capacity.
package g;

import java.util.HashMap;

public class a_2<K, V> extends HashMap<K, V> {
    public a_2(int capacity) {
        super(capacity);
    }
}
