/*
 * Once ratings finish loading, calls onSaved on the owning admin page's listener, just as the
 * awards callback does.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.elo.ranking.LoadCompleteListener;

class RatingCallback implements LoadCompleteListener {
  
  final RatingAction owner;
  
  RatingCallback(RatingAction owner) {
    this.owner = owner;
  }

  @Override
  public void onLoadComplete() {
    owner.owner.listener.onSaved();
  }

}
