package com.elvovex.lib.properties;

/**
 * An IndexedMap with int keys: get(int) reads the value of a key, not of a position.
 */
public class IntListMap<V> extends IndexedMap<Integer, V> {

	public IntListMap(int capacity) {
		super(capacity);
	}

	@Override
	public V get(int key) {
		return get(Integer.valueOf(key));
	}

}
