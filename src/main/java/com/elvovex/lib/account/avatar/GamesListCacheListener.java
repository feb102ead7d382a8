/*
 * Relays cache changes from the view host to the GamesListView's callback, and drops them while no
 * callback is set.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.cache2.CacheView;

class GamesListCacheListener implements CacheListener {

	final GamesListView view;
	
	GamesListCacheListener(GamesListView view) {
		this.view = view;   
	}

	@Override
	public void onChanged(CacheView cache) {
		if (view.callback != null) {
			view.callback.onChanged(cache);
		}
	}

}
