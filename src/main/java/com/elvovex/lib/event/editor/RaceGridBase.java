/*
 * Abstract view for a race grid that can be refreshed with game, state and pool data, and that
 * reports selections to a RaceGridResultListener. Concrete instances come from resolving FACTORY.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.match.pool.PlanSpace;
import com.elvovex.lib.daemon.Components;

public abstract class RaceGridBase extends ViewHost {

	/**
	 * Shared key whose binding, a RaceGridViewFactory, builds an EventEnrollmentPanel for each
	 * bind.
	 */
	public static final Key FACTORY = new RaceGridFactory();
	
	protected RaceGridBase(Resolver resolver) {
		super(resolver);
	}
	
	
	public abstract void refresh(Components game, RaceState state, PlanSpace p);
	
	public abstract void setListener(RaceGridResultListener l);

	
}
