package com.elvovex.lib.properties;

/**
 * An IndexedMap: keys keep the order they were first put.
 */
public class ObjectMap<K, V> extends IndexedMap<K, V> {

	public ObjectMap() {
		super();
	}

	public ObjectMap(int capacity) {
		super(capacity);
	}

}
