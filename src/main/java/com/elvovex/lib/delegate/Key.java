package com.elvovex.lib.delegate;

/**
 * Identifies one Binding in a Resolver's cache. Keys are compared by identity, so each key is
 * one shared instance; the first resolve of a key creates its binding.
 */
public abstract class Key {

	public abstract Binding createBinding();

	/** Same as createBinding. */
	public Binding newBinding() {
		return createBinding();
	}

}
