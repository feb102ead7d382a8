package com.elvovex.lib.view.layout;

/**
 * A listener interface for changes in state
 * of views that switch between pages.
 */

public interface SwitchListener {
	
	/**
	 * Called when switching between pages has finished.
	 * @param history true if a previous page exists,
	 * otherwise false.
	 */
	public void onStateChanged(boolean history);
}
