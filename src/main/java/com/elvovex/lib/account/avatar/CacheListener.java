/*
 * Callback interface that hands a changed CacheView to its listener; GamesListCacheListener
 * implements it.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.cache2.CacheView;

public interface CacheListener {

	public void onChanged(CacheView cache);
	
}
