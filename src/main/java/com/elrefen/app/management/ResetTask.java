/*
 * Button handler that hands the panel's current piece to its transfer panel and then shows that
 * transfer panel.
 */
package com.elrefen.app.management;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ResetTask extends ButtonAdapter2 {

	final PieceManagePanel panel;
	
	ResetTask(PieceManagePanel panel) {
	this.panel = panel;
	}
	
	@Override
	public void onClick() {
		
		panel.transferPanel.setPiece( panel.piece );
		panel.showPanel(panel.transferPanel);
		
	}

}
