package com.elvovex.lib.properties;

/**
 * A growable array of objects.
 */
public class ObjectArray<E> extends ObjectList<E> {

	public ObjectArray(int capacity) {
		super(capacity);
	}

}
