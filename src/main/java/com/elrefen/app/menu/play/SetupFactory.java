/*
 * Route that rebuilds a SetupPage from either a configuration number or a scenario. Each
 * constructor stores one of the two plus the shared template, world data and pack key, and
 * createNode picks the matching SetupPage constructor.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.campaign.Scenario;
import com.elrefen.app.campaign.WorldData;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.client.screen.Node;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.match.pool.PlanSpaceKey;

/**
 * Route that builds the game setup page.
 */
public final class SetupFactory extends Route {
	//the game template
	private PlanSpaceKey template;
	private WorldData owner;
	private PackKey settings;
	private Scenario zone;
	private UnsignedInt option;
	
    public SetupFactory(Route r, PlanSpaceKey template, WorldData owner, PackKey settings, UnsignedInt option) {
        super(r);
        this.template = template;
        this.owner = owner;
        this.settings = settings;
        this.option = option;
    }

    public SetupFactory(Route r, PlanSpaceKey template, WorldData owner, PackKey settings, Scenario zone) {
        super(r);
        this.template = template;
        this.owner = owner;
        this.settings = settings;
        this.zone = zone;
    }

    @Override
    protected Node createNode(Route route)
    {
        // A non-null option selects the configuration form; otherwise the scenario form is used. A
        // factory built with a scenario leaves option null, so it recreates a scenario page.
        return option != null 
            ? new SetupPage(route, template, owner, settings, option) 
            : new SetupPage(route, template, owner, settings, zone);
    }
}
