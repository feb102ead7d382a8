/*
 * Toolbar click handler that opens a details dialog with the game and info its owning panel last
 * stored through setDetails.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class DetailsButtonAction extends ButtonAdapter2 {
	final GameDetailsPanel owner;
	
	DetailsButtonAction(GameDetailsPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onClick() {
		GameDetailsDialog.show(owner.game, owner.gameInfo);
	}

}
