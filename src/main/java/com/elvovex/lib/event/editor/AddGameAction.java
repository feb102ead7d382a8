/*
 * Runs when the add button is pressed: starts pool creation with progress from the owning panel's
 * game, games and matches, reporting to an AddGameListener.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.ui.widget2.ActionCallback;

class AddGameAction implements ActionCallback {

	final QuickGamesPanel owner;
	
	AddGameAction(QuickGamesPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		PoolCreator.createWithProgress(new AddGameListener(this), owner.game, owner.games, owner.matches);
	}
	
}
