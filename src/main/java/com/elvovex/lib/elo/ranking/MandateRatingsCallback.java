/*
 * First step of loading ratings for a mandate member. It receives the mandate's team accounts and
 * collects each team's partner. It then asks the rank group for those partners' entries, handing
 * them to a MandateTeamCallback that does the averaging. If this step fails, the owner's view
 * shows its missing-ratings state.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.TeamAccount;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.suid.KeyedList;

class MandateRatingsCallback implements Callback {
  
  final RatingsPresenter owner;
  final Member mandate;
  final Components context;
  
  MandateRatingsCallback(RatingsPresenter owner, Member mandate, Components context) {
    this.owner = owner;
    this.mandate = mandate;
    this.context = context;
  }

  @Override
  public void onProgress(float progress) {
    // ignore...
  }

  @Override
  public void onSuccess(Object result) {
    // team mandates were loaded
    onMandatesLoaded((KeyedList)result);
  }

  public void onMandatesLoaded(KeyedList names) {
    // collect the other member of each team
    KeyList members = new KeyList(names.size());
    // Example: with mandate A, accounts (A, B) and (C, A) give [B, C]. Each account adds exactly
    // one member, so the list has names.size() entries.
    for (int i = 0; i < names.size(); i++) {
      TeamAccount account = (TeamAccount)names.get(i);
      if (account.getFirst().equals(mandate)) {
        members.add(account.getSecond());
      } else {
        members.add(account.getFirst());
      }
    }

    // load the ratings of those members
    context.getConnection().getRankGroup().publishEntries(new MandateTeamCallback(this), null, members);
  }

  @Override
  public void onError(TaskException exception) {
    // Passing a null context makes the view show its error text instead of rows.
    Log2.debug("Error loading team mandates for ratings.", exception);
    // show ratings missing
    owner.getView().showRatings(null, null, null);
  }

}
