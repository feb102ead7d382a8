package com.elvovex.lib.properties;

import java.util.List;

/**
 * A list to sort with java.util.Collections.
 */
public class SortableList<E> extends ObjectList<E> {

	public SortableList(int capacity) {
		super(capacity);
	}

	/**
	 * Returns this list as a java.util.List.
	 */
	public List<E> toList() {
		return this;
	}

}
