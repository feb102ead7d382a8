/*
 * Adapts room controller updates to the view's CacheListener, so room list changes reach
 * GamesListCacheListener and from there the view's callback.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.cache2.CacheView;
import com.elvovex.lib.game.room.list.GamesListListener;

class GamesListForwarder implements GamesListListener {

	final GamesListViewImpl view;
	
	GamesListForwarder(GamesListViewImpl view) {
		this.view = view;  
	}

	@Override
	public void onUpdate(CacheView cache) {
		view.listener.onChanged(cache);
	}

}
