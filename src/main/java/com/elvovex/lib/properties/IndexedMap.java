package com.elvovex.lib.properties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A hash map that keeps its keys in the order they were first put, so entries can also be read by
 * index (keyAt, valueAt, get(int)). Putting an existing key replaces the value and keeps the key's position;
 * removing a key shifts the later entries down by one.
 */
public class IndexedMap<K, V> {

	private final List<K> keys;
	private final Map<K, V> map;

	public IndexedMap() {
		this(16);
	}

	public IndexedMap(int capacity) {
		capacity = Math.max(capacity, 0);
		this.keys = new ArrayList<K>(capacity);
		this.map = new HashMap<K, V>(capacity * 4 / 3 + 1);
	}

	public int size() {
		return keys.size();
	}

	/**
	 * Returns the value replaced or null.
	 */
	public V put(K key, V value) {
		if (!map.containsKey(key)) {
			keys.add(key);
		}
		return map.put(key, value);
	}

	public V get(Object key) {
		return map.get(key);
	}

	/**
	 * Returns the value at the index, not the value of an int key (IntListMap reads int keys).
	 */
	public V get(int index) {
		return valueAt(index);
	}

	public V getOrDefault(Object key, V defaultValue) {
		return map.containsKey(key) ? map.get(key) : defaultValue;
	}

	public V find(Object key) {
		return get(key);
	}

	public V valueOf(Object key) {
		return get(key);
	}

	public boolean containsKey(Object key) {
		return map.containsKey(key);
	}

	public boolean contains(Object key) {
		return containsKey(key);
	}

	public boolean containsValue(Object value) {
		return map.containsValue(value);
	}

	public K keyAt(int index) {
		return keys.get(index);
	}

	public K getKey(int index) {
		return keyAt(index);
	}

	public V valueAt(int index) {
		return map.get(keys.get(index));
	}

	public V getAt(int index) {
		return valueAt(index);
	}

	/**
	 * Returns the value removed or null.
	 */
	public V remove(Object key) {
		if (map.containsKey(key)) {
			keys.remove(key);
			return map.remove(key);
		}
		return null;
	}

	/**
	 * Reorders the entries by their keys.
	 */
	public void sort(Comparator<? super K> comparator) {
		Collections.sort(keys, comparator);
	}

	public void clear() {
		keys.clear();
		map.clear();
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder("{");
		for (int i = 0; i < keys.size(); i++) {
			b.append(i > 0 ? ", " : "").append(keyAt(i)).append('=').append(valueAt(i));
		}
		return b.append('}').toString();
	}

}
