package com.elvovex.lib.ui.widget2;

/**
 * Listener that the base widget runs on each tap.
 */
public interface TapListener {

	/**
	 * The runnable itself.
	 */
	public void run();
	
}
