package com.elrefen.app.management;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

/**
 * Click handler that updates the button group of a manage panel with the panel's piece.
 */
class PieceRefreshTask extends ButtonAdapter2 {

	final PieceManagePanel panel;
	
	PieceRefreshTask(PieceManagePanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onClick() {
		// The button group is refreshed with the current piece before it is shown, so it never
		// appears with stale state.
		panel.manageButtonGroup.update(panel.piece);
		panel.showGroup(panel.manageButtonGroup);
	}
	
}
