/*
 * Play-button callback that asks DownloadRequirement to check the game's pack, using the panel's
 * services plus the world's store and pack version, and passes a GameStartCallback whose execute
 * reports the game as selected.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.b.c.d.worlds.World;
import com.elvovex.lib.b.c.d.worlds.WorldHandle;
import com.elvovex.lib.b.f.g.ordering.DownloadRequirement;
import com.elvovex.lib.ui.widget2.ActionCallback;

class GameInfoPlayAction implements ActionCallback {
	final SavedGamePanel panel;
	final WorldHandle gameInfo;
	final World gameDetails;
	
	GameInfoPlayAction(SavedGamePanel panel, WorldHandle gameInfo, World gameDetails) {
		this.panel = panel;
		this.gameInfo = gameInfo;
		this.gameDetails = gameDetails;
	}

	/**
	 * The panel's services are read here at click time, so setServices must have run first.
	 */
	@Override
	public void run() {
		// require download
		DownloadRequirement.requireDownload(new GameStartCallback(this),
				panel.packCache, panel.bundles, panel.cashService, panel.catalog, panel.accounts, gameDetails.getStore(), gameDetails.getPackVersion());
	}
	
}
