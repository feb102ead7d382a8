/*
 * Binding that answers a MatchmakerPanelBase request with a new MatchmakerPanel built on the given
 * context.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class MatchmakerPanelFactoryInstance extends MatchmakerPanelProvider {

	final MatchmakerPanelFactory factory;
	
	MatchmakerPanelFactoryInstance(MatchmakerPanelFactory factory) {
		this.factory = factory; 
	}
	
	@Override
	public ScopedResolver bind(Resolver context) {
		return createView(context);
	}

    public MatchmakerPanelBase createView(Resolver context) {
        // With a null handler, MatchmakerPanelListener skips the match summary step, which only
        // checks that handler for null.
        return new MatchmakerPanel(context, null);
    }

}
