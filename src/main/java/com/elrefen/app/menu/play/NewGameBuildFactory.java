/*
 * Route that rebuilds a NewGameBuildPage from a stored room, world data and pack key. createNode
 * pairs them with the route it is given and makes a new page on each call, as BuildFactory does
 * for the template flow.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.campaign.WorldData;
import com.elvovex.lib.client.screen.Node;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.game.store.PlayRoomManager;

/**
 * Route that builds the map build page for a new game.
 */
public final class NewGameBuildFactory extends Route {
	//the game room
	private PlayRoomManager room;
	private WorldData owner;
	private PackKey settings;
	
    public NewGameBuildFactory(Route r, PlayRoomManager room, WorldData owner, PackKey settings)
    {
        super(r);
        this.room = room;
        this.owner = owner;
        this.settings = settings;
    }

    @Override
    protected Node createNode(Route route) {
        return new NewGameBuildPage(route, room, owner, settings);
    }
}
