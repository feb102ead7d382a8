package com.elvovex.lib.game.room.list;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.cache2.CacheView;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.a.task.TaskException;

/**
 * Just a load callback for the quick join mode.
 */
class QuickJoinLoadCallback extends ThreadedCallback {
	
	/**
	 * Holds the concrete screen so it can reach its package-private panel and buildQuickJoin.
	 */
	final QuickJoinScreen screen;
	final Components session;
	final TimeSpeed filter1;
	final TimeSpeed filter2;
	
	QuickJoinLoadCallback(QuickJoinScreen screen, Components session, TimeSpeed filter1, TimeSpeed filter2) {
		this.screen = screen;
		this.session = session;
		this.filter1 = filter1;
		this.filter2 = filter2;
	}
	
    @Override
	public void doSuccess(Object data) {
		CacheView cache = (CacheView)data;
		onLoaded(cache);
	}
	
    @Override
	public void doProgress(float progress) {
		//nothing to show    	
	}
	
	/**
	 * The loading label must be removed before building, because buildQuickJoin only appends.
	 */
	public void onLoaded(CacheView cache) {
		// remove loader:
		screen.panel.removeAll();
	
		// show the result:
		screen.buildQuickJoin(session, filter1, filter2, cache);
	}
	
    @Override
	public void doError(TaskException e) {
		// A failed load still shows the quick join and play buttons; the list is built from
		// CacheView.EMPTY instead of showing an error.
		Log2.debug("Error loading games list.", e);
		// remove loader:
		screen.panel.removeAll();
	
		// build quick join and show empty games list:
		screen.buildQuickJoin(session, filter1, filter2, CacheView.EMPTY);
	}
}
