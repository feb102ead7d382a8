/*
 * Receives the rating lookup result and builds the MatchSetup that AutoSetupManager caches in
 * poolInfo. It then schedules an immediate poll, whose polling true and non-null poolInfo select
 * the branch that sends the link.
 */
package com.elvovex.lib.b.c.c.autosetup;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.time.Clock;
import com.elvovex.lib.match.pool.MatchSetup;
import com.elvovex.lib.calendar.PositionState;
import com.elvovex.lib.calendar.Reading;

class RatingsQueryTask extends ThreadedCallback {

  final AutoSetupManager manager;

  RatingsQueryTask(AutoSetupManager manager) {
    this.manager = manager;
  }

  @Override
  public void doSuccess(Object value) {
    applyRating((PositionState) value);
  }

  @Override
  public void doProgress(float totalPercentage) {
    // not used
  }

  public void applyRating(PositionState state) {
    // A null state falls back to a freshly created default Reading.
    Reading rating = (state != null ? state.getDetail() : Reading.create());

    // build list
    Pair[] ratingList;
    // Copies each bundle's entry into one Pair, keeping the repository order; a null repository
    // gives an empty array.
    if (manager.pool != null) {
      ratingList = new Pair[manager.pool.size()];
      for (int i=0; i<ratingList.length; i++) {
          ratingList[i] = new Pair(manager.pool.getBundleAt(i).getEntry().getFirst(), manager.pool.getBundleAt(i).getEntry().getSecond());
      }
    } else {
      ratingList = new Pair[0];
    }

    // info (no opponent yet: the pool finds one)
    manager.poolInfo = MatchSetup.create(
            manager.getHost().getIdentity(),
            null,
            rating, ratingList, manager.ratingFilter, manager.ratingFilter2);

    // retry
    manager.nextPollTime = Long.MIN_VALUE;
    // With poolInfo now set, this makes the next poll() call sendLink instead of querying ratings
    // again.
    manager.polling = true;
  }

  @Override
  public void doError(TaskException cause) {
    Log2.error("Error querying ratings for auto-setup pool.", cause);
    // poolInfo is still null, so the retry after 10 s queries ratings again.
    manager.nextPollTime = Clock.now() + 10000;
    manager.polling = true;
  }

}
