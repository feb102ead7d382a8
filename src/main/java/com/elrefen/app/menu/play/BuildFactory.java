/*
 * Route that rebuilds a BuildPage from a stored template, world data and pack key. The constructor
 * keeps the three values, and createNode passes them with the given route to a new page.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.campaign.WorldData;
import com.elvovex.lib.client.screen.Node;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.match.pool.PlanSpaceKey;

/**
 * Route that builds the map build page.
 */
public final class BuildFactory extends Route {
	//the game template
	private PlanSpaceKey template;
	private WorldData owner;
	private PackKey settings;
	
    public BuildFactory(Route r, PlanSpaceKey template, WorldData owner, PackKey settings)
    {
        super(r);
        this.template = template;
        this.owner = owner;
        this.settings = settings;
    }

    @Override
    protected Node createNode(Route route) {
        // Each call makes a fresh page rather than reusing an earlier one.
        return new BuildPage(route, template, owner, settings);
    }
}
