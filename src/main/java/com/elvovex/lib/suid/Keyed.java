package com.elvovex.lib.suid;

/**
 * Interface for an item that has a key. 
 */
public interface Keyed {
	
	/**
	 * May be compared through Key.equals, so a null key never matches.
	 */
	public Key getKey(); 

}
