package com.elvovex.lib.award2;

import com.elvovex.lib.b.b.b.login.SessionSource;
import com.elvovex.lib.delegate.DelegatingView;

/**
 * Wraps a stats view and hands it the session data once, at construction.
 */
public class StatsController extends DelegatingView {

	// constructors
	
	public StatsController() {		
		this((StatsViewBase) resolver.resolve(StatsViewBase.TYPE));
	}
	
	public StatsController(SessionSource playerData) {		
		this((StatsViewBase) resolver.resolve(StatsViewBase.TYPE), playerData);
	}
	
	public StatsController(StatsViewBase view) {
		// No session data yet; the view is left without player data.
		this(view, null);
	}
	
	public StatsController(StatsViewBase view, SessionSource playerData) {
		super(view);
		
		// set the player data
		if (playerData != null) {
			view.setPlayerData(playerData);
		}
	}
	
	public StatsViewBase getView() {
		return (StatsViewBase) super.getView();
	}

}
