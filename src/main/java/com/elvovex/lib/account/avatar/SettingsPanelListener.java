/*
 * Callbacks the settings actions use to apply or cancel changes.
 */
package com.elvovex.lib.account.avatar;

public interface SettingsPanelListener {
	
	public void onApply();

	public void onCancel();

}
