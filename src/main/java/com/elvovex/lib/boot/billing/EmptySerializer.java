package com.elvovex.lib.boot.billing;

/**
 * Entitlement without any data content.
 */
public final class EmptySerializer extends Entitlement {

	/**
	 * Instances come only through create().
	 */
	private EmptySerializer() {
		// The owner is assigned by the serializer after reading.
		super(null);
	}
	
	public static EmptySerializer create() {
		return new EmptySerializer();
	}

}
