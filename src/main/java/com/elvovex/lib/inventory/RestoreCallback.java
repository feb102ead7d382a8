/*
 * Reports the end of the bargain run that CashierInstaller.onPurchase starts for restored
 * purchases. It takes the pending restore callback under callbackLock, possibly a CallbackGroup
 * built by Inventory.restore, and answers it outside the lock.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;

class RestoreCallback implements Listener {

  final CashierInstaller installer;

  RestoreCallback(CashierInstaller installer) {
    this.installer = installer;
  }

  // Listener methods

  @Override
  public void onProgress(float progress) {
  }

  @Override
  public void onDone() {
    // only on successful restore: then notify callback...
    Callback lclPendingCallback;
    synchronized (installer.inventory.callbackLock) {
      lclPendingCallback = installer.inventory.pendingCallback;
      installer.inventory.pendingCallback = null;
    }
    // TRUE means the reported purchases were bargained; when the cashier completes instead,
    // CashierInstaller.onComplete answers FALSE.
    lclPendingCallback.onSuccess(Boolean.TRUE);
  }

  @Override
  public void onError(TaskException err) {
    // remove pending listener
    Callback lclPendingCallback;
    synchronized (installer.inventory.callbackLock) {
      lclPendingCallback = installer.inventory.pendingCallback;
      installer.inventory.pendingCallback = null;
    }
    lclPendingCallback.onError(err);
  }

}
