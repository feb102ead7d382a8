/*
 * Click handler for the panel's action button; it passes the unit currently shown, which may be
 * null, to the listener.
 */
package com.elrefen.app.management;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class SelectPieceAction extends ButtonAdapter2 {

	final PieceInfoPanel panel;
	final PieceInfoListener listener;
	
	SelectPieceAction(PieceInfoPanel panel, PieceInfoListener listener) {
		this.panel = panel;
		this.listener = listener;
	}
	
	@Override
	public void onClick() {
		listener.onSelect(panel.getSelectedPiece());
	}
	
}
