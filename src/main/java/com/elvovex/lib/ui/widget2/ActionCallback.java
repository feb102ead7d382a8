package com.elvovex.lib.ui.widget2;

/**
 * Callback that the owner of an action button runs on each tap.
 */
public interface ActionCallback {

	/**
	 * The runnable itself.
	 */
	public void run();
	
}
