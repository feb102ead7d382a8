/*
 * Menu action behind BundleScreen's GUI-test item.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Action;
import com.elvovex.lib.demo.ContinueScreen;

/**
 * Opens the GUI test screen.
 */
class OpenGuiTestAction implements Action {

	final BundleScreen screen;

	OpenGuiTestAction(BundleScreen screen) {
		this.screen = screen;
	}

	/**
	 * Shows ContinueScreen through a static call; the stored screen plays no part in it.
	 */
	@Override
	public void execute() {
		ContinueScreen.show();
	}
}
