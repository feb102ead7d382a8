/*
 * Final step of tribute loading: hands the fetched awards, with the tributes kept from the first
 * step, to the controller's view. On error it passes nulls so the view shows its error line. Both
 * paths call showLoading(false) first so the results panel is in place.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;

class AwardsLoadCallback extends ThreadedCallback {

  AwardsLoadCallback(TributesLoadCallback loadCallback, KeyedList tributes) {
    this.loadCallback = loadCallback;
    this.tributes = tributes;
  }

  @Override
  public void doSuccess(Object result) {
    onAwardsLoaded((KeyedList)result);
  }

  @Override
  public void doProgress(float progress) {
    // ignore
  }

  @Override
  public void doError(TaskException error) {
    Log2.debug("Error loading awards.", error);
    loadCallback.controller.getAwardsView().showLoading(false);
    loadCallback.controller.getAwardsView().showAwards(null, null);
  }

  public void onAwardsLoaded(KeyedList awards) {
    loadCallback.controller.getAwardsView().showLoading(false);
    loadCallback.controller.getAwardsView().showAwards(awards, tributes);
  }

  final TributesLoadCallback loadCallback;
  final KeyedList tributes;
}
