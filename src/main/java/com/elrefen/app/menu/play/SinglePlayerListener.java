/*
 * Home-menu action that opens SinglePlayerMenu under a new HomeCache.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Action;

class SinglePlayerListener implements Action {
  final HomeScreen home;

  SinglePlayerListener(HomeScreen home1) {
    this.home = home1;
  }

  @Override
  public void execute() {
    this.home.navigateTo(new SinglePlayerMenu(new HomeCache()));
  }
}
