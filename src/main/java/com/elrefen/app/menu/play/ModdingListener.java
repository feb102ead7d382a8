/*
 * Home-menu action that opens ModdingScreen under a new HomeCache.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Action;

class ModdingListener implements Action {
  final HomeScreen home;

  ModdingListener(HomeScreen home1) {
    this.home = home1;
  }

  @Override
  public void execute() {
    this.home.navigateTo(new ModdingScreen(new HomeCache()));
  }
}
