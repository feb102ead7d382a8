/*
 * A route that builds a fresh RankingsMenu for the supplied route; it holds no other state.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Node;
import com.elvovex.lib.client.screen.Route;

public final class RankingsMenuFactory extends Route {

	public RankingsMenuFactory(Route route) {
		super(route);
	}

	@Override
	protected Node createNode(Route route) {
		return new RankingsMenu(route);
	}
	
}
