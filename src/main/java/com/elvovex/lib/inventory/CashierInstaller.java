/*
 * Watches the cashier once Inventory.installCashier registers it as an observer. onReady and
 * onCashierError settle the install: under installLock they take the pending install listener,
 * which may be a ListenerGroup, and update the install flags, then notify that listener outside
 * the lock. onPurchase hands the reported purchases to offerBargains. onComplete and onError
 * answer the pending restore callback, which they take under callbackLock.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.billing.Purchase;
import com.elvovex.lib.boot.billing.PurchaseObserver;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;

class CashierInstaller implements PurchaseObserver {

  final Inventory inventory;

  CashierInstaller(Inventory inventory) {
    this.inventory = inventory;
  }

  // PurchaseObserver methods

  @Override
  public void onReady() {
    Listener lclPendingCashier;
    synchronized (inventory.installLock) {
      // remove pending listener
      lclPendingCashier = inventory.pendingCashier;
      inventory.pendingCashier = null;
      // clean up if idle
      if (inventory.idle) {
        inventory.cashier.removeObserver(inventory.cashierInstaller);
        inventory.cashierInstaller = null;
      }
      else {
        inventory.cashierInstalled = true;
      }
    }

    // notify listener
    Log2.debug("Inventory: cashier successfully installed!");
    lclPendingCashier.onDone();
  }

  @Override
  public void onCashierError(TaskException err) {
    Listener lclPendingCashier;
    synchronized (inventory.installLock) {
      // remove pending listener
      lclPendingCashier = inventory.pendingCashier;
      inventory.pendingCashier = null;
      // clean up
      inventory.idle = true;
      inventory.cashierInstaller = null;
    }

    // notify listener
    Log2.debug("Inventory: cashier installation error.", err);
    lclPendingCashier.onError(err);
  }

  @Override
  public void onPurchase(Purchase ... p) {
    // start bargain pipeline for offers
    inventory.offerBargains(
      new RestoreCallback(this),
      p);
  }

  @Override
  public void onComplete() {
    // remove pending listener
    Callback lclPendingCallback;
    synchronized (inventory.callbackLock) {
      lclPendingCallback = inventory.pendingCallback;
      inventory.pendingCallback = null;
    }
    lclPendingCallback.onSuccess(Boolean.FALSE);
  }

  @Override
  public void onError(TaskException err) {
    // remove pending listener
    Callback lclPendingCallback;
    synchronized (inventory.callbackLock) {
      lclPendingCallback = inventory.pendingCallback;
      inventory.pendingCallback = null;
    }
    lclPendingCallback.onError(err);
  }

}
