/*
 * Forwards an item's update to the select panel's Refreshable, which must already be set;
 * RatingLoadView's constructor sets it.
 */
package com.elvovex.lib.elo.ranking;

class SelectionDoneForwarder implements ItemUpdateListener {

  final RatingSelectPanel owner;
  
  SelectionDoneForwarder(RatingSelectPanel owner) {
    this.owner = owner;
  }
  
  @Override
  public void onItemUpdated() {
    owner.listener.refresh();
  }

}
