package com.elvovex.lib.codec.stream;

/**
 * A listener to react to "data-driven" events.
 */
public interface Callback {
	
	/**
	 * Forwards data, in the form of the reader subscribed.
	 */
   void accept(Object o);
   
}
