package com.elvovex.lib.boot.app.device;

import com.elvovex.lib.boot.input.InputLabel;

/**
 * Entities who possess a description may use this interface.
 * 
 */
public interface Described {

	/**
	 * Shared by all implementers as the user-facing name of the feature.
	 */
	public InputLabel getDescription();
	
}
