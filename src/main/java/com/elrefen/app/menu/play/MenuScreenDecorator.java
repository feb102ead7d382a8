/*
 * Route that builds a SettingsPage as its node.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Node;
import com.elvovex.lib.client.screen.Route;

/*
 * The route that creates the settings page.
 */
public final class MenuScreenDecorator extends Route {
	
	public MenuScreenDecorator(Route parent) {
    	super(parent);
    }
    
    /**
     * The page is built for the route passed to this method, not the one given to the constructor.
     */
    @Override
    protected Node createNode(Route parent) {
    	return new SettingsPage(parent);
    }
}
