package com.elvovex.lib.ui.widget2;

/**
 * Listener that the base widget runs on each tap.
 */
public interface ActionListener2 {

	/**
	 * The runnable itself.
	 */
	public void run();
	
}
