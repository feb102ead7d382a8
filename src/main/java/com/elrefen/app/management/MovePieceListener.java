/*
 * Handles a piece chosen in a defense panel by staging a defend order, committing it and issuing a
 * REVAMP action to the engine. It then re-announces and redisplays the manage panel's own piece,
 * which need not be the chosen one, so its button states are recomputed.
 */
package com.elrefen.app.management;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.formation.ActionType;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.ui.action.DefenseCallback;

class MovePieceListener implements DefenseCallback {

	final PieceManagePanel panel;
	final MapView session;
    final PieceCallback pieceController;
	
	MovePieceListener(PieceManagePanel panel, MapView session,
            PieceCallback pieceController) {
		this.panel = panel;
		this.session = session;
        this.pieceController = pieceController;
	}

	@Override
	public void onDefend(Unit piece) {
        session.getController().stageDefend(piece);
        session.getController().commit();
        session.getContext().issue(piece, ActionType.REVAMP).execute(); // instruct engine to update
        pieceController.onSelected(panel.piece);
		panel.setPiece(panel.piece); // update piece panel
	}

	@Override
	public void onCancel() {
	}
	
};
