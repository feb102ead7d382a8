package com.elvovex.lib.elo.ranking;

/**
 * Notifies on completion of the loading operation.
 * 
 */
public interface LoadCompleteListener {

  /**
   * Called after a rating adjustment, not after the initial fetch.
   */
  public void onLoadComplete();
  
}
