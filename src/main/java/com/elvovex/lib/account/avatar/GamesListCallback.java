/*
 * Callback that a GamesListView user sets to hear about changed room cache data.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.cache2.CacheView;

public interface GamesListCallback {
	
  public void onChanged(CacheView cache);

}
