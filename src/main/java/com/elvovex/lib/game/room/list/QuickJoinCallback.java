package com.elvovex.lib.game.room.list;

import com.elvovex.lib.cache2.CacheView;
import com.elvovex.lib.game.reward.TimeSpeed;

/**
 * Callback for the actions of a quick join screen.
 */
public interface QuickJoinCallback {
	
	/**
	 * Reports a chosen game together with the filters that produced the list.
	 */
	public void onActionWithResult(TimeSpeed filter1, TimeSpeed filter2, CacheView cache);
	
	public void onAction(TimeSpeed filter1, TimeSpeed filter2);
}
