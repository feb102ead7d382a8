package com.elvovex.lib.properties;

/**
 * An IndexedMap of nodes whose values are also read by position (get(int)).
 */
public class NodeCache<K, V> extends IndexedMap<K, V> {

	public NodeCache(int capacity) {
		super(capacity);
	}

}
