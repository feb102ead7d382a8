/*
 * Resumes an install after Inventory.requestPurchase finishes, calling installCashier with the
 * wrapped listener; a request error goes straight to that listener and no install is tried.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Listener;

class CashierInstallListener implements Listener {

  final Inventory inventory;
  final Listener listener;

  CashierInstallListener(Inventory inventory, Listener listener) {
    this.inventory = inventory;
    this.listener = listener;
  }

  // Listener methods

  @Override
  public void onProgress(float progress) {
  }

  @Override
  public void onDone() {
    inventory.installCashier(listener);
  }

  @Override
  public void onError(TaskException err) {
    listener.onError(err);
  }

}
