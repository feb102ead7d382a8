/*
 * Carries one purchase request through cashier installation. Once installed, it asks the cashier
 * to process payment for the product's source identifier; an install error goes to the caller's
 * callback.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.account.access.Member;

class CashierPurchaseCallback implements Listener {

  final Inventory inventory;
  final Callback callback;
  final Product2 product;
  final Member member; // member to gift product to or null

  CashierPurchaseCallback(Inventory inventory, Callback callback2, Product2 product, Member member) {
    this.inventory = inventory;
    this.callback = callback2;
    this.product = product;
    this.member = member;
  }

  // Listener methods

  @Override
  public void onProgress(float progress) {
  }

  @Override
  public void onDone() {
    // buy product
    Log2.debug("Inventory.cashier.requestPurchase: running...");
    inventory.cashier.processPayment(
      new PurchaseRequestCallback(this),
      product.getSource().getIdentifier(),
      (member != null ? ((Suid)member.getValue()).toString() : null));
  }

  @Override
  public void onError(TaskException err) {
    callback.onError(err);
  }

}
