/*
 * Home-menu action that calls quit on the screen service. It is added only on non-mobile
 * platforms.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Action;
import com.elvovex.lib.boot.app.Services;

class QuitListener implements Action {
  final HomeScreen home;

  QuitListener(HomeScreen home1) {
    this.home = home1;
  }

  @Override
  public void execute() {
    Services.getScreen().quit();
  }
}
