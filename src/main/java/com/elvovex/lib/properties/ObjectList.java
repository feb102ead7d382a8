package com.elvovex.lib.properties;

import java.util.ArrayList;

/**
 * A list of objects.
 */
public class ObjectList<E> extends ArrayList<E> {

	public ObjectList(int capacity) {
		super(capacity);
	}

	/**
	 * Adds the item unless the list contains it already; returns true if added.
	 */
	public boolean addUnique(E item) {
		return !contains(item) && add(item);
	}

}
