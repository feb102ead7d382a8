/*
 * Callback on the home screen's games list. On change, it opens MultiplayerScreen under a new
 * HomeCache and hands over the cache held by that same games list.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.account.avatar.GamesListCallback;
import com.elvovex.lib.cache2.CacheView;

class HomeLoadListener implements GamesListCallback {
  final HomeScreen home;

  HomeLoadListener(HomeScreen home1) {
    this.home = home1;
  }

  @Override
  public void onChanged(CacheView cache) {
    this.home.navigateTo(new MultiplayerScreen(new HomeCache(), 
      this.home.messages.getCache()));
  }
}
