/*
 * Route that rebuilds a TemplatePage from a stored template key, making a new page with the given
 * route on each createNode call. TemplatePage passes one of these to its superclass.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Node;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.match.pool.PlanSpaceKey;

/**
 * Route that builds the template page.
 */
public final class TemplateFactory extends Route
{
	//the game template
	private PlanSpaceKey template;
	
    public TemplateFactory(Route r, PlanSpaceKey template)
    {
        super(r);
        this.template = template;
    }

    @Override
    protected Node createNode(Route route)
    {
        return new TemplatePage(route, template);
    }
}
