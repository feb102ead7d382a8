/*
 * Route that builds a ModdingScreen as its node.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Node;
import com.elvovex.lib.client.screen.Route;

/*
 * The route that creates the modding screen.
 */
public final class ModdingScreenDecorator extends Route {
	
	/**
	 * The parent is another ModdingScreenDecorator, itself rooted at a new HomeCache.
	 */
	public ModdingScreenDecorator() {
        this(new ModdingScreenDecorator(new HomeCache()));
    }

	public ModdingScreenDecorator(Route parent) {
    	super(parent);
    }
    
    @Override
    protected Node createNode(Route parent) {
    	return new ModdingScreen(parent);
    }
}
