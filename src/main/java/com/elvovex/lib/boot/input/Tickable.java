package com.elvovex.lib.boot.input;

/**
 * For use with entities that process a tick event.
 * 
 *
 */
public interface Tickable {
	
	/**
	 * Invoked on each tick.
	 */
	public void tick();

}
