package com.elvovex.lib.properties;

/**
 * An IndexedMap of ints to ints.
 */
public class IntIntMap extends IndexedMap<Integer, Integer> {

	public IntIntMap(int capacity) {
		super(capacity);
	}

	/**
	 * Returns the value of the key, or the default value if the key is not set.
	 */
	public int get(int key, int defaultValue) {
		Integer value = get(Integer.valueOf(key));
		return (value != null) ? value.intValue() : defaultValue;
	}

}
