/*
 * Troop tab callback from PieceManagePanel: a null piece resets the header to the placeholder
 * title, and every piece, null included, goes to the picker's update.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.formation.Unit;
import com.elrefen.app.management.PieceCallback;

class TroopPieceListener implements PieceCallback {

	final ManagePage page;
	
	TroopPieceListener(ManagePage page) {
		this.page = page;
	}

	@Override
	public void onAction(Unit piece) {
		if (piece == null) {
			page.troopHeader.setText(page.title);
		}

		// update piece list
		page.troopPicker.update(piece);
	}
	
}
