package com.elvovex.lib.boot.app.config.core;

/**
 * Provides a value on request.
 */
public interface Provider {

	/**
	 * May return null; callers decide what an absent value means.
	 */
	public Object getValue();
	
}
