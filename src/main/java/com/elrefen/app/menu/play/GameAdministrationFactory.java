package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Node;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.game.store.PlayRoomManager;

/**
 * Route that builds the game administration page for a room.
 */
public final class GameAdministrationFactory extends Route
{
	//the room
	private PlayRoomManager room;
	
    /**
     * The room is kept so the page can be rebuilt with the same room.
     */
    public GameAdministrationFactory(Route r, PlayRoomManager room)
    {
        super(r);
        this.room = room;
    }

    @Override
    protected Node createNode(Route route)
    {
        return new GameAdministrationPage(route, room);
    }
}
