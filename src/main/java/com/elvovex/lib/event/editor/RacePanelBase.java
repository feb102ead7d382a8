/*
 * Abstract race panel that is updated with game, player, state and seat count, and that reports
 * selections to a RacePanelListener. RaceGridHost resolves it through FACTORY.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;

public abstract class RacePanelBase extends ViewHost {

	/**
	 * Shared key whose binding, a RacePanelViewFactory, creates a RaceGridPanel.
	 */
	public static final Key FACTORY = new RacePanelFactory();
	
	protected RacePanelBase(Resolver resolver) {
		super(resolver);
	}
	
	
	public abstract void update(Components game, Rank player, RaceState state, int seatCount);

	public abstract void setListener(RacePanelListener l);
	
	
}
