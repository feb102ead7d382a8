/*
 * Reports how the bargain step after a cashier purchase ended: success answers the original
 * purchase callback with TRUE, and an error is passed through unchanged.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;

class BargainPurchaseCallback implements Listener {

  final PurchaseRequestCallback parent;

  BargainPurchaseCallback(PurchaseRequestCallback purchaseRequestCallback) {
    this.parent = purchaseRequestCallback;
  }

  // Listener methods

  @Override
  public void onProgress(float progress) {
  }

  @Override
  public void onDone() {
    // call success callback on successful buy/bargain
    Log2.debug("Inventory.buyBargain: SUCCESS");
    // parent.parent is the CashierPurchaseCallback; TRUE marks a finished buy, while
    // PurchaseRequestCallback.onComplete sends FALSE.
    parent.parent.callback.onSuccess(Boolean.TRUE);
  }

  @Override
  public void onError(TaskException err) {
    Log2.debug("Inventory.buyBargain: FAILURE.");
    parent.parent.callback.onError(err);
  }

}
