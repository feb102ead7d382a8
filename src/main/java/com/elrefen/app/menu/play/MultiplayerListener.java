/*
 * Home-menu action that only starts a login. Navigation happens later, when the login manager
 * calls enter on MultiplayerResponse.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.game.GameApp;
import com.elvovex.lib.client.screen.Action;

class MultiplayerListener implements Action {
  final HomeScreen home;

  MultiplayerListener(HomeScreen home1) {
    this.home = home1;
  }

  @Override
  public void execute() {
    GameApp.releaseAudio().getLoginManager().login(new MultiplayerResponse(this));
  }
}
