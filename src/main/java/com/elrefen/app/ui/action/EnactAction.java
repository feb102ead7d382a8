/*
 * Button handler bound to one building: on click it gives the enact panel the current settlement
 * together with that building, then shows the enact panel.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.economy.structures.Building;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class EnactAction extends ButtonAdapter2 {
	
	final SettlementPanel panel;
	final Building commodity;
	
	EnactAction(SettlementPanel panel, Building commodity) {
		this.panel = panel;
		this.commodity = commodity;
	}
	
	@Override
	public void onClick() {
        panel.enactPanel.setSelection(panel.settlement, commodity);
        panel.showPanel(panel.enactPanel);
	}
}
