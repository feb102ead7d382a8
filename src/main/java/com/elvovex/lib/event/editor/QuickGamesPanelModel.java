/*
 * Abstract painter for the quick games panel, found through FACTORY. Implementations receive the
 * game to show through setGame.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

/**
 * Shows the quick games.
 */
public abstract class QuickGamesPanelModel extends Painter {
	
	public static final Key FACTORY = new QuickGamesPanelFactory();
	
    protected QuickGamesPanelModel(Resolver resolver) {
        super(resolver);
    }
	
	public abstract void setGame(Components game);

}
