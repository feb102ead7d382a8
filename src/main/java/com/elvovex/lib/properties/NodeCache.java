package com.elvovex.lib.properties;

/**
 * An IndexedMap of nodes whose values are also read by position.
 */
public class NodeCache<K, V> extends IndexedMap<K, V> {

	public NodeCache(int capacity) {
		super(capacity);
	}

	/**
	 * Returns the value at the index (not the value of an int key).
	 */
	public V get(int index) {
		return valueAt(index);
	}

}
