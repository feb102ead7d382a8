package com.elvovex.lib.boot.app.config.core;

/**
 * Reference-counted resource that is disposed once its count drops to zero.
 */
public abstract class CountedResource implements Retainable {

	
	// fields
	
	private int dispose = 1;
	

	// disposal/management

	public void retain() {
		// The count starts at 1 for the creator, so each retain needs a matching release before
		// disposal.
		dispose++;
	}

	/**
	 * Release the resource and dispose if no longer needed.
	 */
	public void release() {
		// decrease reference count
		dispose--;
		
		// dispose?
		if (dispose == 0) {
			// Fires exactly once when the count reaches zero; further releases drive it negative
			// and never dispose again.
			dispose();
		}
	}
	
	public abstract void dispose();
	
}
