/*
 * Callback that ProfileEditorListener calls when the profile editor reports a change.
 */
package com.elvovex.lib.clan.ui;

public interface SaveListener {
	
	public void onSave();

}
