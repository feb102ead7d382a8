/*
 * First step of loading: takes the member's tributes, collects the distinct tokens they reference
 * and asks the controller's cache to fetch those awards. It then chains to AwardsLoadCallback with
 * the tributes. On error it ends loading and shows the error state itself.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.award.Summary;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;

class TributesLoadCallback implements Callback {

  TributesLoadCallback(AwardTributesController controller) {
    this.controller = controller;
  }

  @Override
  public void onSuccess(Object result) {
    onTributesLoaded((KeyedList)result);
  }

  @Override
  public void onProgress(float progress) {
    // ignore
  }

  @Override
  public void onError(TaskException error) {
    Log2.debug("Error loading award tributes.", error);
    controller.getAwardsView().showLoading(false);
    controller.getAwardsView().showAwards(null, null);
  }

  public void onTributesLoaded(KeyedList tributes) {
    // first lets get list of awards
    KeyList awards = new KeyList(tributes.size());
    for (long i = 0; i < tributes.size(); i++) {
      // don't double load awards
      if (!awards.contains(((Summary)tributes.get(i)).getToken())) {
        awards.add(((Summary)tributes.get(i)).getToken());
      }
    }

    // load awards...
    controller.source.fetchAll(new AwardsLoadCallback(this, tributes), awards);
  }

  final AwardTributesController controller;
}
