/*
 * A route that builds a fresh NewGameMenu for the supplied route; it holds no other state.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Node;
import com.elvovex.lib.client.screen.Route;

public final class NewGameMenuFactory extends Route {

	public NewGameMenuFactory(Route route) {
		super(route);
	}

	@Override
	protected Node createNode(Route route) {
		return new NewGameMenu(route);
	}

}
