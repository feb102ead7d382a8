package com.elvovex.lib.inventory;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;

/**
 * After the install, reset starts the restore; its result comes back through CashierInstaller's
 * restore methods.
 */
class RestoreCashierCallback implements Listener {

  final Inventory inventory;

  RestoreCashierCallback(Inventory inventory) {
    this.inventory = inventory;
  }

  // Listener methods

  @Override
  public void onProgress(float progress) {
  }

  @Override
  public void onDone() {
    // restore the cashier
    inventory.cashier.reset();
  }

  @Override
  public void onError(TaskException err) {
    // we have a problem so we better call the pending call now
    Callback lclPendingCallback;
    // pendingCallback is cleared so the next restore starts a new request.
    synchronized (inventory.callbackLock) {
      lclPendingCallback = inventory.pendingCallback;
      inventory.pendingCallback = null;
    }
    lclPendingCallback.onError(err);
  }

}
