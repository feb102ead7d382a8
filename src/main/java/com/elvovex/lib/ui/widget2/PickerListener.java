/*
 * Listener type that PickerBase implementations accept through setPickerListener.
 */
package com.elvovex.lib.ui.widget2;

public interface PickerListener {
	
	public void changed();

}
