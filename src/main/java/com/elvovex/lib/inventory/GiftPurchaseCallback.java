/*
 * Adapts a Listener to a Callback for free items sent to onRequestRejected: completion answers the
 * callback with TRUE, and any error is passed through unchanged.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;

class GiftPurchaseCallback implements Listener {

  final Inventory inventory;
  final Callback callback;

  GiftPurchaseCallback(Inventory inventory, Callback callback2) {
    this.inventory = inventory;
    this.callback = callback2;
  }

  // Listener methods

  @Override
  public void onProgress(float progress) {
  }

  @Override
  public void onDone() {
    callback.onSuccess(Boolean.TRUE);
  }

  @Override
  public void onError(TaskException err) {
    callback.onError(err);
  }

}
