/*
 * Button action that sets the enhance button group's target to the manage panel's current piece
 * and then shows that group on screen.
 */
package com.elrefen.app.management;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class OpenRepairPanelAction extends ButtonAdapter2 {

	final PieceManagePanel panel;
	
	OpenRepairPanelAction(PieceManagePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick() {
		panel.enhanceButtonGroup.setTarget(panel.piece);
		panel.update(panel.enhanceButtonGroup);
	}
	
};
