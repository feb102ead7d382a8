package com.elvovex.lib.properties;

import java.util.ArrayDeque;

/**
 * A first-in first-out queue of objects.
 */
public class ObjectQueue<E> extends ArrayDeque<E> {

	public ObjectQueue(int capacity) {
		super(capacity);
	}

	public boolean isNotEmpty() {
		return !isEmpty();
	}

}
