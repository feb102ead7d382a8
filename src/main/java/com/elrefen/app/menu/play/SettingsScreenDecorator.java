/*
 * Route that builds a SettingsScreen as its node.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Node;
import com.elvovex.lib.client.screen.Route;

public final class SettingsScreenDecorator extends Route {

	public SettingsScreenDecorator(Route parent) {
		super(parent);
	}

	/**
	 * The screen is built for the route passed here, and SettingsScreen wraps that route in
	 * another decorator.
	 */
	@Override
	protected Node createNode(Route parent) {
		return new SettingsScreen(parent);
	}
}
