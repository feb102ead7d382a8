/*
 * Home-menu action that opens SettingsPage under a new HomeCache.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Action;

class SettingsListener implements Action {
  final HomeScreen home;

  SettingsListener(HomeScreen home1) {
    this.home = home1;
  }

  @Override
  public void execute() {
    this.home.navigateTo(new SettingsPage(new HomeCache()));
  }
}
