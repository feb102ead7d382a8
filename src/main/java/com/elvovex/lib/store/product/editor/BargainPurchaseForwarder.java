/*
 * Relays the editor's purchase notice to the handler BargainPurchase holds at call time, which
 * show sets after construction. The notice is dropped when no handler is set.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.inventory.Product2;

class BargainPurchaseForwarder implements BargainListener {
  
  final BargainPurchase owner;
  
  BargainPurchaseForwarder(BargainPurchase owner) {
    this.owner = owner;
  }

  @Override
  public void onPurchase(Product2 product) {
    if (this.owner.listener != null) {
      this.owner.listener.onPurchase(product);
    }
  }

}
