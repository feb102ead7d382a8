package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.app.store.product.Bargain;

/**
 * Forwards editor purchases to the presenter's listener, if one is set.
 */
class BargainPurchaseForwarder implements BargainListener {
  
  final BargainPurchase owner;
  
  BargainPurchaseForwarder(BargainPurchase owner) {
    this.owner = owner;
  }

  @Override
  public void onPurchase(Bargain product) {
    if (this.owner.listener != null) {
      this.owner.listener.onPurchase(product);
    }
  }

}
