package com.elvovex.lib.properties;

/**
 * An IndexedMap of counts (i.e. amounts per item).
 */
public class CountMap<K> extends OrderedMap<K, Integer> {

	public CountMap(int capacity) {
		super(capacity);
	}

}
