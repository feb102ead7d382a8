/*
 * Handles a disband request by staging the disband, committing it and issuing a REMOVE action to
 * the engine. The selection is then cleared both in the callback and in the manage panel, which
 * shows the prompt label again, since the piece no longer exists.
 */
package com.elrefen.app.management;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.formation.ActionType;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.ui.action.DisbandListener;

class RemovePieceListener implements DisbandListener {

	final PieceManagePanel panel;
	final MapView session;
    final PieceCallback pieceController;
	
	RemovePieceListener(PieceManagePanel panel, MapView session,
            PieceCallback pieceController) {
		this.panel = panel;
		this.session = session;
        this.pieceController = pieceController;
	}

	@Override
	public void onDisbandRequested(Unit piece) {
        session.getController().stageDisband(piece);
        session.getController().commit();
        session.getContext().issue(piece, ActionType.REMOVE).execute(); // instruct engine to update
		pieceController.onSelected(null);
		panel.setPiece((Unit)null); // deselect (now gone)
	}

	@Override
	public void onCancel() {
	}
	
}
