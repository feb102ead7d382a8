/*
 * Handles a target chosen in the remove dialog by staging a revamp on that piece, committing it
 * and issuing a REVAMP action to the engine. It then re-announces and redisplays the manage
 * panel's current piece so its buttons show the updated state.
 */
package com.elrefen.app.management;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.formation.ActionType;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.ui.action.RestoreHandler;

class RepairPieceListener implements RestoreHandler {

	final PieceManagePanel panel;
	final MapView session;
	final PieceCallback pieceController;
	
	RepairPieceListener(PieceManagePanel panel, MapView session,
            PieceCallback pieceController) {
		this.panel = panel;
		this.session = session;
        this.pieceController = pieceController;
	}

	@Override
	public void selectTarget(Unit piece) {
        session.getController().stageRevamp(piece);
        session.getController().commit();
        session.getContext().issue(piece, ActionType.REVAMP).execute(); // instruct engine to update
        pieceController.onSelected(panel.piece);
		panel.setPiece(panel.piece); // update piece panel
	}

	@Override
	public void onCancel() {
	}
	
};
