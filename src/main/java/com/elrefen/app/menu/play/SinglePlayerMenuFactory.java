/*
 * A route that rebuilds SinglePlayerMenu. The no-argument form uses a new HomeCache as its parent
 * route.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Node;
import com.elvovex.lib.client.screen.Route;

public final class SinglePlayerMenuFactory extends Route {

	public SinglePlayerMenuFactory() {
		this(new HomeCache());
	}

	public SinglePlayerMenuFactory(Route route) {
		super(route);
	}

	@Override
	protected Node createNode(Route route) {
		return new SinglePlayerMenu(route);
	}

}
