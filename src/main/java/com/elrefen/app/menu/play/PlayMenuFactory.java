/*
 * Route that creates a PlayMenu node, and that PlayMenu in turn builds a new PlayMenuFactory with
 * this route as parent.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Node;
import com.elvovex.lib.client.screen.Route;

public final class PlayMenuFactory extends Route {

	public PlayMenuFactory(Route parent) {
		super(parent);
	}
	
	@Override
	protected Node createNode(Route route) {
		return new PlayMenu(route);
	}
	
}
