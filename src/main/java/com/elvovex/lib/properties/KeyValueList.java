package com.elvovex.lib.properties;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered list of key/value pairs; a key may appear more than once and values may be null.
 */
public class KeyValueList<K, V> {

	private final List<K> keys;
	private final List<V> values;

	public KeyValueList(int capacity) {
		this.keys = new ArrayList<K>(capacity);
		this.values = new ArrayList<V>(capacity);
	}

	public void add(K key, V value) {
		keys.add(key);
		values.add(value);
	}

	public int size() {
		return keys.size();
	}

	public K getKey(int index) {
		return keys.get(index);
	}

	public V getValue(int index) {
		return values.get(index);
	}

}
