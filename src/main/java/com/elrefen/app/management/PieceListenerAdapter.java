/*
 * Wraps a selection listener so that each selection is passed on first and then highlighted in the
 * owning list panel.
 */
package com.elrefen.app.management;

import com.elrefen.app.formation.Unit;

class PieceListenerAdapter implements PieceSelectionListener {

	final PieceListPanel panel;
	final PieceSelectionListener listener;
	
	PieceListenerAdapter(PieceListPanel panel, PieceSelectionListener listener) {
		this.panel = panel;
		this.listener = listener;
	}
	
	@Override
	public void onSelect(Unit piece) {
		listener.onSelect(piece);
		panel.highlight(piece);
	}
	
}
