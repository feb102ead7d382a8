package com.elvovex.lib.clan.ui;

/**
 * Told when any settings option changes.
 */
public interface SettingsListener {

	/**
	 * A change to a settings option.
	 */
	public void onSettingsChanged();
	
}
