package com.elvovex.lib.properties;

/**
 * An IndexedMap of properties, read by key or by index.
 */
public class PropertyList<K, V> extends IndexedMap<K, V> {

	public PropertyList(int capacity) {
		super(capacity);
	}

}
