/*
 * Route that builds a MultiplayerPage. With no argument it chains to a NavigationFactory built
 * over a new HomeCache.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Node;
import com.elvovex.lib.client.screen.Route;

/**
 * Route that builds the multiplayer page.
 */
public final class MultiplayerFactory extends Route
{
    public MultiplayerFactory()
    {
        this(new NavigationFactory(new HomeCache()));
    }

    public MultiplayerFactory(Route r)
    {
        super(r);
    }

    @Override
    protected Node createNode(Route route)
    {
        return new MultiplayerPage(route);
    }
}
