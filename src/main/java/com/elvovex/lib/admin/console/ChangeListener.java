/*
 * Single no-argument callback that info pages fire; here it fires when the edit button is pressed.
 */
package com.elvovex.lib.admin.console;

public interface ChangeListener {

	public void onChange();
	
}
