package com.elvovex.lib.properties;

/**
 * An IndexedMap keyed by members.
 */
public class MemberMap<K, V> extends IndexedMap<K, V> {

	public MemberMap(int capacity) {
		super(capacity);
	}

}
