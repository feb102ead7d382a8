/*
 * Passes a finished adjust from the panel on to the item's ItemUpdateListener, and does nothing
 * when none is set.
 */
package com.elvovex.lib.elo.ranking;

class RatingItemListener implements AdjustDoneListener {
  
  final RatingItemPanel owner;
  
  RatingItemListener(RatingItemPanel owner) {
    this.owner = owner;
  }

  @Override
  public void onAdjustDone() {
    if (owner.listener != null) {
      owner.listener.onItemUpdated();
    }
  }

}
