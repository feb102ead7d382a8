/*
 * Multiplayer-menu action that opens JoinGameMenu under the multiplayer screen's route. It passes
 * SLOW_SPEED_SHORT and SLOW_SPEED_LONG, the pair the screen's slow games list loads with.
 */
package com.elrefen.app.menu.play;

import static com.elvovex.lib.game.reward.SpeedClassifier.SLOW_SPEED_LONG;
import static com.elvovex.lib.game.reward.SpeedClassifier.SLOW_SPEED_SHORT;

import com.elvovex.lib.client.screen.Action;

class SlowGamesListener implements Action {
  final MultiplayerScreen screen;

  SlowGamesListener(MultiplayerScreen screen1) {
    this.screen = screen1;
  }

  @Override
  public void execute() {
    this.screen.navigateTo(new JoinGameMenu(this.screen
      .getRoute(), 
      SLOW_SPEED_SHORT, 
      SLOW_SPEED_LONG));
  }
}
