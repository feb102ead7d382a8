/*
 * Runs a revamp once the player picks a target piece. The handler ends the controller's selection,
 * executes a REVAMP action on the chosen piece, then tells the callback and re-shows the panel.
 * Both of those last steps use the panel's own piece, not the target. cancel does nothing.
 */
package com.elrefen.app.management;

import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.formation.ActionType;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.ui.action.RestoreHandler;

/**
 * Revamps the selected target piece and refreshes the panel.
 */
class PieceActionHandler implements RestoreHandler {
	
	final PieceManagePanel piecePanel; 
	final MapView game;
	final PieceCallback callback;
	
	PieceActionHandler(PieceManagePanel piecePanel, MapView game, PieceCallback callback) {
		this.piecePanel = piecePanel;
		this.game = game;
		this.callback = callback;
	}
	
	@Override
	public void cancel() {
		// nothing to do
	}

	@Override
	public void selectTarget(Unit other) {
		// done selecting
		((GameController)game.getController()).selectPiece(other);
		((GameController)game.getController()).endSelection();
		// perform now
		game.getEngine().createAction(other, ActionType.REVAMP).execute();
		// The panel's piece is reported and re-shown after the action runs, so its display
		// reflects the revamp's effects.
		callback.onAction(piecePanel.piece);
		piecePanel.setPiece(piecePanel.piece);
	}
	
}
