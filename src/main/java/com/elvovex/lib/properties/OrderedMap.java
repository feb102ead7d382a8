package com.elvovex.lib.properties;

/**
 * An IndexedMap: keys keep the order they were first put.
 */
public class OrderedMap<K, V> extends IndexedMap<K, V> {

	public OrderedMap() {
		super();
	}

	public OrderedMap(int capacity) {
		super(capacity);
	}

}
