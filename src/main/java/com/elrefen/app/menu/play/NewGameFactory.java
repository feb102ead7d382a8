package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Node;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.game.store.PlayRoomManager;

/**
 * Route that builds the new game page for a room.
 */
public final class NewGameFactory extends Route
{
	//the game room
	private PlayRoomManager room;
	
    /**
     * The room is kept so the new game page can be rebuilt for it.
     */
    public NewGameFactory(Route r, PlayRoomManager room)
    {
        super(r);
        this.room = room;
    }

    @Override
    protected Node createNode(Route route)
    {
        // Each rebuild makes a fresh page with a new creation panel.
        return new NewGamePage(route, room);
    }
}
