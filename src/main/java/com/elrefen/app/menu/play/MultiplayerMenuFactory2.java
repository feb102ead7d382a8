package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Node;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.game.store.PlayRoomHandle;

/**
 * Route that rebuilds MultiplayerMenu2 with the same room handle it was created with.
 */
public final class MultiplayerMenuFactory2 extends Route {

	private PlayRoomHandle model;
		
	public MultiplayerMenuFactory2(Route route, PlayRoomHandle model) {
		super(route);
		this.model = model;
	}

	/**
	 * The handle is shared, not copied, between every rebuilt menu.
	 */
	@Override
	protected Node createNode(Route route) {
		return new MultiplayerMenu2(route, model);
	}
	
}
