package com.elvovex.lib.elo.ranking;

/**
 * Provides the listener to be notified about the completion of a rating list operation.
 * 
 */
public interface ItemUpdateListener {

  /**
   * Called once for each successful adjustment of an item.
   */
  public void onItemUpdated();
  
}
