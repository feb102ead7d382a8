/*
 * Receives the holder's quick join actions: a plain play action, or a selected game with its
 * cache.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.cache2.CacheView;
import com.elvovex.lib.game.reward.TimeSpeed;

public interface QuickJoinListener {
	
	public void onActionWithResult(TimeSpeed filter1, TimeSpeed filter2, CacheView cache);
	
	public void onAction(TimeSpeed filter1, TimeSpeed filter2);
}
