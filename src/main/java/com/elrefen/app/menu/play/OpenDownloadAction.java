/*
 * Menu action that moves from the modding screen to the download screen.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Action;

/**
 * Opens the download screen.
 */
class OpenDownloadAction implements Action {
	
	final ModdingScreen screen;
	
	OpenDownloadAction(ModdingScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void execute() {
		// OpenMapsAction opens the same screen when its product completes.
		this.screen.navigateTo(new ModdingDownloadScreen(this.screen.getRoute()));
	}
}
