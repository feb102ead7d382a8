/*
 * Called by UpdateTask after the settings have been saved successfully.
 */
package com.elvovex.lib.clan.ui;

public interface SettingsRefreshListener {

	void onRefresh();
	
}
