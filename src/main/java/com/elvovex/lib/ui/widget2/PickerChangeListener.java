/*
 * Callback that DatePickerField's forwarder fires when the peer's date changes.
 */
package com.elvovex.lib.ui.widget2;

public interface PickerChangeListener {

	public void fire();
	
}
