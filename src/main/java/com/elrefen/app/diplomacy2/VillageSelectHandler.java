/*
 * Runs when a village piece is picked. It sets the header to Manage plus the piece's description,
 * loads the piece into the detail panel, then redraws the map at the piece's province. The piece
 * must not be null, since describe and getMovement are called on it.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.render.MapScreen;
import com.elrefen.app.management.PieceSelectionListener;
import com.elvovex.lib.text.Messages;

class VillageSelectHandler implements PieceSelectionListener {

	final ManagePage page;
	final MapScreen nationPanel;
	
	VillageSelectHandler(ManagePage page, MapScreen nationPanel) {
		this.page = page;
		this.nationPanel = nationPanel;
	}

	@Override
	public void onSelect(Unit piece) {
		// update header and description
		page.villageHeader.setText(Messages.translate("Manage[i18n]: Manage") + ": " + piece.describe());
		page.villageList.setPiece(piece);
		
		// refresh map display
		nationPanel.update(piece.getMovement().getProvince());
	}
	
}
