/*
 * Second step of the mandate load. From the partners' position entries, it builds one rating per
 * rank of the time-limit table by averaging rating value and spread over the matching entries. The
 * result is shown on the presenter reached through the owning MandateRatingsCallback. No team
 * levels are passed, so the rows get no value label.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.calendar.PositionState;
import com.elvovex.lib.game.reward.TimeLimitTable;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.suid.Rank;

class MandateTeamCallback implements Callback {
  
  final MandateRatingsCallback owner;
  
  MandateTeamCallback(MandateRatingsCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onProgress(float progress) {
    // ignore...
  }

  @Override
  public void onSuccess(Object result) {
    // mandate position were loaded
    onTeamsLoaded((KeyedList)result);
  }

  public void onTeamsLoaded(KeyedList rankings) {
    // for each rank...
    TimeLimitTable limits = owner.context.getStatusBar().getTimeLimits();
    // Output follows the time-limit table, one slot per rank, whatever order the loaded entries
    // arrive in.
    PositionState[] ratings = new PositionState[limits.size()];
    for (int i = 0; i < limits.size(); i++) {
      Rank rank = limits.getKey(i);

      // average all mandate data per rank
      int count = 0;
      long total = 0;
      float rating = 0.0f;
      float deviation = 0.0f;
      for (int j = 0; j < rankings.size(); j++) {
        PositionState position = (PositionState)rankings.get(j);
        // Null entries and entries of other ranks are skipped.
        if ((position != null) && position.getRank().equals(rank)) {
          count++;
          rating += position.getDetail().getRatingValue().floatValue();
          deviation += position.getDetail().getSpread().floatValue();
          // Match counts are summed, not averaged.
          total += position.getDetail().getCount();
        }
      }

      // generate teams rating
      ratings[i] = PositionState.create(rank, owner.mandate);
      // Example: two matching entries with ratings 1500 and 1700, spreads 50 and 70, and counts 10
      // and 20 give rating 1600, spread 60 and count 30. With no match the created default is
      // kept, which also avoids dividing by zero.
      if (count != 0) {
        ratings[i].getDetail().getRatingValue().setValue(rating / count);
        ratings[i].getDetail().getSpread().setValue(deviation / count);
        ratings[i].getDetail().setCount(total);
      }
    }

    // show ratings
    owner.owner.getView().showRatings(owner.context, ratings, null);
  }
  
  @Override
  public void onError(TaskException exception) {
    Log2.debug("Error loading team mandates for ratings.", exception);
    // show ratings missing
    owner.owner.getView().showRatings(null, null, null);
  }
  
}
