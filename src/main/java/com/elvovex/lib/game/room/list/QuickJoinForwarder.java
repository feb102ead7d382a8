/*
 * Relays both quick join actions from the screen to the listener the holder has at call time.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.cache2.CacheView;
import com.elvovex.lib.game.reward.TimeSpeed;

/**
 * Forwards all calls to the holder's listener.
 */
class QuickJoinForwarder implements QuickJoinCallback {
	
	final QuickJoinHolder holder;
	QuickJoinForwarder(QuickJoinHolder holder) {
		this.holder = holder;
	}
	
	@Override
	public void onActionWithResult(TimeSpeed filter1, TimeSpeed filter2, CacheView cache) {
		// While the holder has no listener, the action is dropped instead of forwarded.
		if (holder.listener != null) {
			holder.listener.onActionWithResult(filter1, filter2, cache);
		}
	}
	
	@Override
	public void onAction(TimeSpeed filter1, TimeSpeed filter2) {
		if (holder.listener != null) {
			holder.listener.onAction(filter1, filter2);
		}
	}
}
