package com.elvovex.lib.properties;

/**
 * A list of ids; marking an id as used takes it out, so the ids left are the unused ones.
 */
public class IdList<E> extends ObjectList<E> {

	public IdList(int capacity) {
		super(capacity);
	}

	public void markUsed(E id) {
		remove(id);
	}

}
