/*
 * Receives the finished item from BargainPurchase after the editor applies it.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.inventory.Product2;

public interface BargainPurchaseHandler {

  public abstract void onPurchase(Product2 product);
  
}
