package com.elvovex.lib.tournament.ui;

/**
 * Callbacks for opening a round or pairing and for joining a game.
 */
public interface GameActionListener {
  
  /**
   * Called to show the round.
   */
  public void onGameOpen(com.elvovex.lib.forum.model.Topic game);
  
  /**
   * Called to show the pairing.
   */
  public void onPairingOpen(com.elvovex.lib.forum.model.Topic game, com.elvovex.lib.forum.model.Message pairing);
  
  /**
   * Called to join the game.
   */
  public void onGameJoin(com.elvovex.lib.forum.model.Topic game);

}
