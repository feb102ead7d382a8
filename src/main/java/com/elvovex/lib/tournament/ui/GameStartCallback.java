/*
 * Download-completion callback that reports the play action's saved game as selected to the
 * panel's listener.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.b.f.g.ordering.BundleCallback;

class GameStartCallback implements BundleCallback {
	final GameInfoPlayAction action;
	
	GameStartCallback(GameInfoPlayAction action) {
		super();
		this.action = action;
	}

	@Override
	public void execute() {
		action.panel.listener.onSelect(action.gameInfo);
	}

}
