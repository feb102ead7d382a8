/*
 * Production tab callback from PieceManagePanel: a null piece resets the header to the placeholder
 * title, and every piece, null included, goes to the picker's update.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.formation.Unit;
import com.elrefen.app.management.PieceCallback;

class ProductionPieceListener implements PieceCallback {

	final ManagePage page;
	
	ProductionPieceListener(ManagePage page) {
		this.page = page;
	}

	@Override
	public void onAction(Unit piece) {
		if (piece == null) {
			page.productionHeader.setText(page.title);
		}

		// update piece list
		page.productionPicker.update(piece);
	}
	
}
