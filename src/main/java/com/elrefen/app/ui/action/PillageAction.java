/*
 * Button handler that sets the panel's current settlement as the pillage panel's target, then
 * switches to that panel.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class PillageAction extends ButtonAdapter2 {
	
	final SettlementPanel panel;
	
	PillageAction(SettlementPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onClick() {
		panel.pillagePanel.setTarget(panel.settlement);
        panel.showPanel(panel.pillagePanel);
	}
}
