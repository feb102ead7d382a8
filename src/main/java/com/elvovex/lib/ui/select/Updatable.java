package com.elvovex.lib.ui.select;

/**
 * Listener for the action of a button.
 */
public interface Updatable {

	/**
	 * Called when the owning widget's action fires.
	 */
	public void update();

}
