/*
 * Multiplayer-menu action that opens RankingsMenu under the multiplayer screen's own route.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Action;

class RankingsListener implements Action {
  final MultiplayerScreen screen;

  RankingsListener(MultiplayerScreen screen1) {
    this.screen = screen1;
  }

  @Override
  public void execute() {
    this.screen.navigateTo(new RankingsMenu(this.screen.getRoute()));
  }
}
