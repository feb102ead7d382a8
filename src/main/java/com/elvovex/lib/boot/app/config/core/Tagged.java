package com.elvovex.lib.boot.app.config.core;

/**
 * Tag interface for classes that only hold static state.
 */
public interface Tagged {
	
	// tag interface
	
}
