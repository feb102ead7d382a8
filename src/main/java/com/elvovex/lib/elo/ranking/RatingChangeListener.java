/*
 * Receives the mandate and rank of a rating row when its link is opened; RatingRowCallback
 * implements it.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.suid.Rank;

public interface RatingChangeListener {
  
  public void onRatingChanged(Member mandate, Rank user);
  
}
