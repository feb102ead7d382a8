/*
 * ensureInstalled uses it when no cashier identifier is given: after onCancelled reports done, it
 * calls installCashier with the wrapped listener, and it forwards errors to that listener
 * unchanged.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Listener;

class CashierRetryListener implements Listener {

  final Inventory inventory;
  final Listener listener;

  CashierRetryListener(Inventory inventory, Listener listener) {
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
