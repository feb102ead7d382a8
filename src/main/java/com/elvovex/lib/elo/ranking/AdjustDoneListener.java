/*
 * Callback ApplyRatingTask fires on the adjust panel after a successful adjust.
 */
package com.elvovex.lib.elo.ranking;

public interface AdjustDoneListener {

  public void onAdjustDone();
  
}
