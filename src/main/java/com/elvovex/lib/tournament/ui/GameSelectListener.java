package com.elvovex.lib.tournament.ui;

/**
 * Listener notified when a pairing is selected.
 */
public interface GameSelectListener {
  
  /**
   * Called to notify the listener that the given pairing was selected.
   */
  public void onGameSelected(com.elvovex.lib.forum.model.Message game);

}
