/*
 * Receives tab selection indexes and refresh requests from a TabPanel.
 */
package com.elrefen.app.diplomacy2;

public interface TabListener {

	public void onTabSelected(int index);
	
	public void onRefresh();
	
}
