package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.game.store.GameSession;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

/**
 * Button handler that opens the game information dialog for its session's manager when clicked.
 */
class WorldTask extends ButtonAdapter2 {

	final GameInfoWindow owner;
	final GameSession world;
	
	WorldTask(final GameInfoWindow owner, final GameSession world) {
		this.owner = owner;
		this.world = world;
	}

	@Override
	public void onClick() {
		GameInformationDialog.show(world.getManager());
	}
}
