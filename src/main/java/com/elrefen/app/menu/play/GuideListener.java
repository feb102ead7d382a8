/*
 * Home-menu action that opens a GuideScreen whose parent is a new HomeCache route.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Action;

class GuideListener implements Action {
  final HomeScreen home;

  GuideListener(HomeScreen home1) {
    this.home = home1;
  }

  @Override
  public void execute() {
    this.home.navigateTo(new GuideScreen(new HomeCache()));
  }
}
