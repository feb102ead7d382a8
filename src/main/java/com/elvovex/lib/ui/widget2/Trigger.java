package com.elvovex.lib.ui.widget2;

/**
 * The trigger starts the selection of a media file for loading.
 */
public interface Trigger {
	
	/**
	 * Triggers the action to select audio for loading.
	 */
	public void trigger();
	
}
