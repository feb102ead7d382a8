/*
 * Button handler that passes the panel's current settlement to the abandon dialog, then shows that
 * dialog.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class AbandonPanelOpener extends ButtonAdapter2 {
	
	final SettlementPanel panel;
	
	AbandonPanelOpener(SettlementPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onClick() {
		panel.abandonPanel.setSettlement(panel.settlement);
        panel.showPanel(panel.abandonPanel);
	}
}
