/*
 * Forwards a row's change event to the listener of the RatingRowView that owns the row. That
 * listener is read when the event fires, so one set after construction is still reached, and if
 * none is set the event is dropped.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.suid.Rank;

class RatingRowCallback implements RatingChangeListener {
  
  // instance
  
  final RatingRowView owner;

  RatingRowCallback(RatingRowView owner) {
    this.owner = owner;
  }
  
  // implement RatingChangeListener
  
  @Override
  public void onRatingChanged(Member mandate, Rank user) {
    // pass it on
    if (owner.listener != null) {
      owner.listener.onRatingChanged(mandate, user);
    }    
  }
  
}
