package com.elvovex.lib.properties;

/**
 * An IndexedMap with int keys.
 */
public class IntListMap<V> extends IndexedMap<Integer, V> {

	public IntListMap(int capacity) {
		super(capacity);
	}

}
