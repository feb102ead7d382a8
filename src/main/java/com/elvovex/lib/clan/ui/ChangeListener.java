/*
 * Single-method callback that the editor panels call when the user changes a field.
 */
package com.elvovex.lib.clan.ui;

public interface ChangeListener {
	
	public void onChange();

}
