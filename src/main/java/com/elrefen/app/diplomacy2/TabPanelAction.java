/*
 * Forwards clicks on the panel's refresh button to its tab listener's onRefresh.
 */
package com.elrefen.app.diplomacy2;

class TabPanelAction extends com.elvovex.lib.text.editor.field.ButtonAdapter2 {

	/* data members */
	final TabPanel panel;
	
	/* constructor */
	TabPanelAction(TabPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick() {
		panel.tabListener.onRefresh();
	}
	
}
