package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.app.store.product.Bargain;

/**
 * Receives the bargain once it has been applied.
 */
public interface BargainPurchaseHandler {

  public abstract void onPurchase(Bargain product);
  
}
