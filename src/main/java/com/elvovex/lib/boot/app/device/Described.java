package com.elvovex.lib.boot.app.device;

/**
 * Entities who possess a description may use this interface.
 * 
 */
public interface Described {

	/**
	 * Shared by all implementers as the user-facing name of the feature.
	 */
	public Label getDescription();
	
}
