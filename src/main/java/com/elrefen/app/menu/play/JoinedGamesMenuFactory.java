/*
 * A Route that keeps the two time filters so a JoinedGamesMenu can be rebuilt under a given route.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Node;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.game.reward.TimeSpeed;

public final class JoinedGamesMenuFactory extends Route {

    private TimeSpeed gameFilter;
    private TimeSpeed playerFilter;

    public JoinedGamesMenuFactory(Route route, TimeSpeed gameFilter, TimeSpeed playerFilter) {
        super(route);
        this.gameFilter = gameFilter;
        this.playerFilter = playerFilter;
    }

    @Override
    protected Node createNode(Route route) {
        // The new menu wraps the route it is given in a fresh factory of this type.
        return new JoinedGamesMenu(route, gameFilter, playerFilter);
    }
}
