package com.elvovex.lib.boot.billing;

/**
 * Account without any data content.
 */
public final class EmptySerializer extends Account {

	/**
	 * Instances come only through create().
	 */
	private EmptySerializer() {
		// no implementation
	}
	
	public static EmptySerializer create() {
		return new EmptySerializer();
	}

}
