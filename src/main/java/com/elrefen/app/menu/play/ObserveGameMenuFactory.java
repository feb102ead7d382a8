package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Node;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.game.store.PlayRoomHandle;

/**
 * Route that rebuilds ObserveGameMenu with the same room handle it was created with.
 */
public final class ObserveGameMenuFactory extends Route {

	private PlayRoomHandle model;
		
	public ObserveGameMenuFactory(Route route, PlayRoomHandle model) {
		super(route);
		this.model = model;
	}

	/**
	 * The handle is shared, not copied, between every rebuilt menu.
	 */
	@Override
	protected Node createNode(Route route) {
		return new ObserveGameMenu(route, model);
	}
	
}
