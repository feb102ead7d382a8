/*
 * Sends the tab bar's selected index to the panel's listener on each bar action, skipping while no
 * listener is set.
 */
package com.elrefen.app.diplomacy2;

class TabSelectionHandler implements com.elvovex.lib.gui.scroll.ActionHandler {

	/* data members */
	final TabPanel panel;
	
	/* constructor */
	TabSelectionHandler(TabPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onAction() {
		if (panel.tabListener != null) {
			panel.tabListener.onTabSelected(panel.tabBar.getSelectedIndex());
		}
	}
	
}
