/*
 * Handles a target chosen in the offense panel opened from the manage panel. It stages an enhance
 * on that piece, commits it and issues a REVAMP action to the engine. It then re-announces and
 * redisplays the panel's own current piece so its buttons show the new state.
 */
package com.elrefen.app.management;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.formation.ActionType;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.ui.action.OffenseListener;

class EnhancePieceListener implements OffenseListener {

	final PieceManagePanel panel;
	final MapView session;
    final PieceCallback pieceController;
	
	EnhancePieceListener(PieceManagePanel panel, MapView session,
            PieceCallback pieceController) {
		this.panel = panel;
		this.session = session;
        this.pieceController = pieceController;
	}

	@Override
	public void onTargetSelected(Unit piece) {
        session.getController().stageEnhance(piece);
        session.getController().commit();
        session.getContext().issue(piece, ActionType.REVAMP).execute(); // instruct engine to update
        pieceController.onSelected(panel.piece);
		panel.setPiece(panel.piece); // update piece panel
	}

	@Override
	public void onCancel() {
	}
	
};
