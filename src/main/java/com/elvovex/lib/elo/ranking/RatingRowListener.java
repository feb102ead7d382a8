/*
 * Receives a row's mandate and rank when a RatingRowView forwards that row's link event.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.suid.Rank;

public interface RatingRowListener {
  
  public void onRatingChanged(Member mandate, Rank user);
  
}
