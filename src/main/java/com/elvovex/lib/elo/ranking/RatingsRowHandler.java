/*
 * Reacts to a row's link in the ratings list by starting the mandate load for that row's mandate
 * and rank. The resulting screen is opened by MandateLoadCallback.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.suid.Rank;

class RatingsRowHandler implements RatingRowListener {
  
  // instance
  
  final RatingsView view;
  final Components context;

  RatingsRowHandler(RatingsView view, Components context) {
    this.view = view;
    this.context = context;
  }
  
  // implement RatingRowListener

  @Override
  public void onRatingChanged(Member mandate, Rank user) {
    MandateLoadScreen.loadMandateRatings(context, mandate, user);
  }

}
