/*
 * Takes the cashier's answer to processPayment: a returned purchase goes to Inventory.bargain, and
 * BargainPurchaseCallback reports the result. Completion without a purchase answers FALSE, and
 * errors go to the caller's callback.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.billing.CashierCallback;
import com.elvovex.lib.boot.billing.Purchase;
import com.elvovex.lib.boot.log.Log2;

class PurchaseRequestCallback implements CashierCallback {

  final CashierPurchaseCallback parent;

  PurchaseRequestCallback(CashierPurchaseCallback parent) {
    this.parent = parent;
  }

  // CashierCallback methods

  @Override
  public void onPurchase(Purchase offer) {
    // buy bargain
    Log2.debug("Inventory.buyBargain: running...");
    parent.inventory.bargain(new BargainPurchaseCallback(this), offer);
  }

  @Override
  public void onComplete() {
    parent.callback.onSuccess(Boolean.FALSE);
  }

  @Override
  public void onError(TaskException err) {
    parent.callback.onError(err);
  }

}
