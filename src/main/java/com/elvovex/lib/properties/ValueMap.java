package com.elvovex.lib.properties;

/**
 * An IndexedMap of values.
 */
public class ValueMap<K, V> extends IndexedMap<K, V> {

	public ValueMap(int capacity) {
		super(capacity);
	}

	/**
	 * Same as put.
	 */
	public void set(K key, V value) {
		put(key, value);
	}

}
