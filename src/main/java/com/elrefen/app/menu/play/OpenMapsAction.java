/*
 * Product listener that opens the download screen once ModdingScreen's modding product completes.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.store.product.editor.ProductListener;

class OpenMapsAction implements ProductListener {

	final ModdingScreen screen;

	OpenMapsAction(ModdingScreen screen) {
		this.screen = screen;
	}

	/**
	 * Goes to the same screen as OpenDownloadAction.
	 */
	@Override
	public void onComplete() {
		this.screen.navigateTo(new ModdingDownloadScreen(this.screen.getRoute()));
	}
}
