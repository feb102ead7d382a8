package com.elvovex.lib.ui.widget2;

/**
 * Called when the selection status changed.
 */
public interface ToggleListener {

	/**
	 * Called when the value has changed.
	 */
	void onSelect(boolean value);
		
}
