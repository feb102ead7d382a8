/*
 * Menu action that opens BundleScreen from the modding screen.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Action;
import com.elvovex.lib.client.screen.Route;

/**
 * Opens the customise screen.
 */
class OpenCustomizeAction implements Action {
	
	final ModdingScreen screen;
	
	OpenCustomizeAction(ModdingScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void execute() {
		// The cast selects the BundleScreen(Route) constructor, which wraps the route in a new
		// MenuCache.
		this.screen.navigateTo(new BundleScreen((Route) this.screen.getRoute()));
	}
}
