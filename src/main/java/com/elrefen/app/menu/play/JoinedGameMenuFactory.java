/*
 * A Route that stores the two time filters and rebuilds a JoinedGameMenu from them. It drops any
 * cache view the menu was built with.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Node;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.game.reward.TimeSpeed;

public final class JoinedGameMenuFactory extends Route {

    private TimeSpeed gameFilter;
    private TimeSpeed playerFilter;

    public JoinedGameMenuFactory(TimeSpeed gameFilter, TimeSpeed playerFilter) {
        // The default parent is a NavigationFactory over a new HomeCache, the same default
        // LobbyMenu uses.
        this(new NavigationFactory(new HomeCache()), gameFilter, playerFilter);
    }

    public JoinedGameMenuFactory(Route route, TimeSpeed gameFilter, TimeSpeed playerFilter) {
        super(route);
        this.gameFilter = gameFilter;
        this.playerFilter = playerFilter;
    }

    @Override
    protected Node createNode(Route route) {
        return new JoinedGameMenu(route, gameFilter, playerFilter);
    }
}
