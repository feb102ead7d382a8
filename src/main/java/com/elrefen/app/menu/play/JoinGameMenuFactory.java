/*
 * A Route that remembers the two time filters so createNode can rebuild a JoinGameMenu under
 * whatever route it is given.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Node;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.game.reward.TimeSpeed;

public final class JoinGameMenuFactory extends Route {

    private TimeSpeed gameFilter;
    private TimeSpeed playerFilter;

    public JoinGameMenuFactory(Route route, TimeSpeed gameFilter, TimeSpeed playerFilter) {
        super(route);
        this.gameFilter = gameFilter;
        this.playerFilter = playerFilter;
    }

    @Override
    protected Node createNode(Route route) {
        // Each call builds a fresh menu, which in turn wraps the given route in a new factory of
        // this type.
        return new JoinGameMenu(route, gameFilter, playerFilter);
    }
}
