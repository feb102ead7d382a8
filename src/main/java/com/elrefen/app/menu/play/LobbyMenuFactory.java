/*
 * A Route that remembers one room handle so it can rebuild the LobbyMenu for that room under a
 * given route.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Node;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.game.store.PlayRoomHandle;

public final class LobbyMenuFactory extends Route {

    private PlayRoomHandle game;

    public LobbyMenuFactory(Route route, PlayRoomHandle game) {
        super(route);
        this.game = game;
    }

    @Override
    protected Node createNode(Route route) {
        return new LobbyMenu(route, game);
    }
}
