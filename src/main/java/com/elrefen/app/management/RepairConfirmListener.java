/*
 * Reacts to a confirmed city dialog by re-checking whether the manage panel's piece still belongs
 * to the session's current province. If its battle is still owned there the piece is re-announced
 * and redisplayed, otherwise the selection is cleared in both the callback and the panel.
 */
package com.elrefen.app.management;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.ui.action.CityDialogListener;

class RepairConfirmListener implements CityDialogListener {

	final PieceManagePanel panel;
	final MapView session;
	final PieceCallback pieceController;
	
	RepairConfirmListener(PieceManagePanel panel, MapView session,
			PieceCallback pieceController) {
		this.panel = panel;
		this.session = session;
		this.pieceController = pieceController;
	}

	@Override
	public void onConfirm() {
		// keep the piece selected only if it still belongs to the province
		if (panel.piece.getBattle().isOwnedBy(session.getProvince())) {
			pieceController.onSelected(panel.piece);
			panel.setPiece(panel.piece);
		}
		else {
			pieceController.onSelected(null);
			panel.setPiece((Unit)null);
		}
	}
	
}
