package com.elvovex.lib.boot.config;

/**
 * Interface for a holder of property data.
 */
public interface Holder {
	
	/**
	 * Null means this holder does not carry that key.
	 */
	public Object get(Key key);

}
