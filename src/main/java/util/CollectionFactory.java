/*
 * Builds read-only maps and sets, choosing androidx ArrayMap or ArraySet for small sizes and
 * HashMap or HashSet for larger ones. The array-based builders return the Collections empty and
 * singleton forms for sizes 0 and 1; every other result is wrapped by Collections.unmodifiableMap
 * or unmodifiableSet.
 */
package util;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class CollectionFactory {
	/**
	 * Duplicate keys collapse with the later value kept, so the result can hold fewer than three
	 * entries.
	 */
	public static Map mapOfPairs(Object k1, Object v1, Object k2, Object v2, Object k3, Object v3) {
		Map map = newMap(3, false);
		map.put(k1, v1);
		map.put(k2, v2);
		map.put(k3, v3);
		return Collections.unmodifiableMap(map);
	}

	public static Map mapFromArrays(Object[] keys, Object[] values) {
		int keysL = keys.length;
		int valuesL = values.length;
		// Lengths must match exactly, or this throws before any entry is built.
		if (keysL != valuesL) {
			throw new IllegalArgumentException(
					"Key and values array lengths not equal: " + keysL + " != " + valuesL);
		}
		if (keysL != 0) {
			if (keysL != 1) {
				Map map = newMap(keysL, false);
				for (int i = 0; i < keys.length; ++i) {
					map.put(keys[i], values[i]);
				}
				return Collections.unmodifiableMap(map);
			}
			return Collections.singletonMap(keys[0], values[0]);
		}
		return Collections.emptyMap();
	}

	/**
	 * Duplicates collapse, giving a set of one to three elements.
	 */
	public static Set setOf(Object e1, Object e2, Object e3) {
		Set set = newSet(3, false);
		set.add(e1);
		set.add(e2);
		set.add(e3);
		return Collections.unmodifiableSet(set);
	}

	public static Set setFromArray(Object... elements) {
		int len = elements.length;
		Set set;
		switch (len) {
			case 0:
				return Collections.emptySet();
			case 1:
				return Collections.singleton(elements[0]);
			case 2:
				set = newSet(2, false);
				set.add(elements[0]);
				set.add(elements[1]);
				return Collections.unmodifiableSet(set);
			case 3:
				return setOf(elements[0], elements[1], elements[2]);
			case 4:
				set = newSet(4, false);
				set.add(elements[0]);
				set.add(elements[1]);
				set.add(elements[2]);
				set.add(elements[3]);
				return Collections.unmodifiableSet(set);
		}
		// Five or more elements reach this path; the switch above only avoids the general copy for
		// smaller counts.
		set = newSet(len, false);
		Collections.addAll(set, elements);
		return Collections.unmodifiableSet(set);
	}

	/**
	 * At most 256 entries use an ArrayMap. Larger counts use a HashMap sized to the count with load
	 * factor 1.0.
	 */
	private static Map newMap(int entriesNeeded, boolean checkMax) {
		return entriesNeeded <= 256 ? new ArrayMap(entriesNeeded) : new HashMap(entriesNeeded, 1.0F);
	}

	/**
	 * checkMax true would lower the ArraySet limit to 128 and the HashSet load factor to 0.75;
	 * every call here passes false, giving 256 and 1.0.
	 */
	private static Set newSet(int entriesNeeded, boolean checkMax) {
		float fraction = checkMax ? 0.75F : 1.0F;
		int max = checkMax ? 128 : 256;
		return entriesNeeded <= max ? new ArraySet(entriesNeeded) : new HashSet(entriesNeeded, fraction);
	}
}
