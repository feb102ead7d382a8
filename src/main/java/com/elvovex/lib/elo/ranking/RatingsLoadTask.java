/*
 * Completes the load for a member who is not a mandate. When the loader reports done, it merges
 * the member's ratings and team placements into arrays ordered by the time-limit table and shows
 * them. Both holders are filled by the loader that RatingsPresenter set up, and their values are
 * read here as KeyedList lists.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.calendar.PositionState;
import com.elvovex.lib.calendar.Placement;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.game.reward.TimeLimitTable;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.suid.Rank;

class RatingsLoadTask extends ThreadedListener {
  
  final RatingsPresenter presenter;
  final Components context;
  final SettableValueHolder ratingsResult;
  final Member mandate;
  final SettableValueHolder teamsResult;

  RatingsLoadTask(RatingsPresenter presenter, Components context, SettableValueHolder ratingsResult, Member mandate, SettableValueHolder teamsResult) {
    this.presenter = presenter;
    this.context = context;
    this.ratingsResult = ratingsResult;
    this.mandate = mandate;
    this.teamsResult = teamsResult;
  }

  @Override
  public void doProgress(float progress) {
    // ignore...
  }

  @Override
  public void doDone() {
    // compose rating and current team list
    TimeLimitTable limits = context.getStatusBar().getTimeLimits();
    // Both arrays are indexed like the time-limit table, so index i of ratings and of teams refers
    // to the same rank.
    PositionState[] ratings = new PositionState[limits.size()];
    Long[] teams = new Long[limits.size()];
    for (int i = 0; i < limits.size(); i++) {
      Rank rank = limits.getKey(i);

      // user's rating
      for (int j = 0; j < ((KeyedList)ratingsResult.value).size(); j++) {
        PositionState rating = (PositionState)((KeyedList)ratingsResult.value).get(j);
        if ((rating != null) && rating.getRank().equals(rank)) {
          ratings[i] = rating;
          break;
        }
      }
      if (ratings[i] == null) {
        // A rank without a loaded rating gets a default state for the member, so no slot of
        // ratings stays null.
        ratings[i] = PositionState.create(rank, mandate);
      }

      // find member's team level
      for (int j = 0; j < ((KeyedList)teamsResult.value).size(); j++) {
        Placement team = (Placement)((KeyedList)teamsResult.value).get(j);
        if ((team != null) && team.getSource().equals(rank)) {
          teams[i] = team.getTimestamp();
        }
      }
    }

    // show ratings
    presenter.getView().showRatings(context, ratings, teams);
  }

  @Override
  public void doError(TaskException exception) {
    // A null context makes the view show its error text.
    Log2.debug("Error loading rating.", exception);
    // show ratings missing
    presenter.getView().showRatings(null, null, null);
  }
}
