/*
 * Route that builds a MultiplayerScreen. Its no-argument constructor chains to a new HomeCache,
 * and createNode passes the given route to each new screen.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Node;
import com.elvovex.lib.client.screen.Route;

/**
 * Route that builds the multiplayer screen.
 */
public final class NavigationFactory extends Route
{
    public NavigationFactory()
    {
        this(new HomeCache());
    }

    public NavigationFactory(Route r)
    {
        super(r);
    }

    @Override
    protected Node createNode(Route route)
    {
        return new MultiplayerScreen(route);
    }
}
