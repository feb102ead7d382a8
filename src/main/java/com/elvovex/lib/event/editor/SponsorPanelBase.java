/*
 * Abstract sponsor content panel updated with game data. SponsorHost resolves it through FACTORY.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;

public abstract class SponsorPanelBase extends ViewHost {

	/**
	 * Shared key whose binding, a SponsorPanelViewFactory, builds the concrete panel.
	 */
	public static final Key FACTORY = new SponsorPanelFactory();
	
	protected SponsorPanelBase(Resolver resolver) {
		super(resolver);
	}
	
	
	public abstract void update(Components game);
	
	
}
