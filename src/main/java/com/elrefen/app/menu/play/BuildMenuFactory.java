/*
 * A route that recreates a BuildMenu. It keeps the world and pack it was given, stored as
 * ownerSide and game, and each createNode call passes them with the supplied route to a new
 * BuildMenu.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.campaign.WorldData;
import com.elvovex.lib.client.screen.Node;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.account.PackKey;

public final class BuildMenuFactory extends Route {

	private WorldData ownerSide;
	private PackKey game;
		
	public BuildMenuFactory(Route route, WorldData ownerSide, PackKey game) {
		super(route);
		this.ownerSide = ownerSide;
		this.game = game;
	}

	@Override
	protected Node createNode(Route route) {
		return new BuildMenu(route, ownerSide, game);
	}
	
}
