package com.elvovex.lib.properties;

/**
 * A list that holds each object once, in the order first added.
 */
public class ObjectSet<E> extends ObjectList<E> {

	public ObjectSet(int capacity) {
		super(capacity);
	}

	/**
	 * Adds the object unless it is in the set already; returns true if added.
	 */
	@Override
	public boolean add(E item) {
		return !contains(item) && super.add(item);
	}

}
