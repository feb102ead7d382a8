/*
 * Callback with a single no-argument action, onAction, that returns nothing.
 */
package com.elvovex.lib.clan.ui;

public interface ProfileEditorCallback {

	void onAction();
	
}
