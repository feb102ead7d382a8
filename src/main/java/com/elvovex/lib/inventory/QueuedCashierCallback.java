/*
 * Settles the queue that enqueueCashier starts. On done it marks the queue ready, takes the queued
 * listener or ListenerGroup under queueLock and notifies it outside the lock; on error it does the
 * same but leaves the queue not ready.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Listener;

class QueuedCashierCallback implements Listener {

  final Inventory inventory;

  QueuedCashierCallback(Inventory inventory) {
    this.inventory = inventory;
  }

  // Listener methods

  @Override
  public void onProgress(float progress) {
  }

  @Override
  public void onDone() {
    // mark queue ready
    inventory.queueReady = true;

    // remove pending listener
    Listener lclPendingCashier;
    synchronized (inventory.queueLock) {
      lclPendingCashier = inventory.queuedCashier;
      inventory.queuedCashier = null;
    }

    // notify other listener(s)
    lclPendingCashier.onDone();
  }

  @Override
  public void onError(TaskException err) {
    // remove pending listener
    Listener lclPendingCashier;
    synchronized (inventory.queueLock) {
      lclPendingCashier = inventory.queuedCashier;
      inventory.queuedCashier = null;
    }
    lclPendingCashier.onError(err);
  }

}
