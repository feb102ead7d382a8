package com.elvovex.lib.game.director;

import com.elvovex.lib.game.reward.TurnState;

/**
 * API for game information and configuration regarding the actual settings of the game.
 */
public interface GameInfo extends SettingsContext {

  /**
   * TurnState of the players; the director asks it isSetup().
   */
  TurnState getPlayers();

  /**
   * The director asks this isFinished() to stop the turn timer and to end the game.
   */
  TurnState getSettings();

  /** Same as getSettings: the turn the game is in. */
  default TurnState getTurnState() {
    return getSettings();
  }

  String getName();

  
}
