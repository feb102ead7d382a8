/*
 * Multiplayer-menu action that opens JoinGameMenu under the multiplayer screen's route. It passes
 * FLASH_SPEED_LONG and RAPID_SPEED, the same pair the screen's live games list loads with.
 */
package com.elrefen.app.menu.play;

import static com.elvovex.lib.game.reward.SpeedClassifier.FLASH_SPEED_LONG;
import static com.elvovex.lib.game.reward.SpeedClassifier.RAPID_SPEED;

import com.elvovex.lib.client.screen.Action;

class LiveGamesListener implements Action {
  final MultiplayerScreen screen;

  LiveGamesListener(MultiplayerScreen screen1) {
    this.screen = screen1;
  }

  @Override
  public void execute() {
    this.screen.navigateTo(new JoinGameMenu(this.screen
      .getRoute(), 
      FLASH_SPEED_LONG, 
      RAPID_SPEED));
  }
}
