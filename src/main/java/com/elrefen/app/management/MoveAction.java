/*
 * Button action that points the disband panel at the manage panel's current piece and then shows
 * that panel on screen.
 */
package com.elrefen.app.management;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class MoveAction extends ButtonAdapter2 {

	final PieceManagePanel panel;
	
	MoveAction(PieceManagePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick() {
		panel.disbandPanel.setTarget(panel.piece);
		panel.update(panel.disbandPanel);
	}
	
};
