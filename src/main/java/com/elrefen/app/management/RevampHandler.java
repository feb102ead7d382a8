/*
 * Restore handler that acts once a target unit is picked. It selects the target in the game
 * controller, refreshes, and runs a REVAMP action on it. Then it reports the panel's piece to the
 * callback and binds the panel to that piece again.
 */
package com.elrefen.app.management;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.formation.ActionType;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.ui.action.RestoreHandler;

class RevampHandler implements RestoreHandler {

	final PieceManagePanel panel;
	final MapView context;
	final PieceCallback onDone;
	
	RevampHandler(PieceManagePanel panel, MapView context, PieceCallback onDone) {
	this.panel = panel;
	this.context = context;
	this.onDone= onDone;
	}
	
	
	@Override
	public void selectTarget(Unit target ) {
		
		((GameController)context.getGameController()).select(target);
		((GameController)context.getGameController()).refresh();
		context.getActions().createAction(target, ActionType.REVAMP).run();
		
		// The callback runs first, and setPiece then re-applies the panel's own piece once the
		// action has run.
		onDone.accept(panel.piece);
		panel.setPiece(panel.piece);
		
	}
	
	@Override
	public void onClose() {
		// do nothing
	}

}
