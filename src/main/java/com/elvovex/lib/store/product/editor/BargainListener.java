/*
 * Called by ApplyTaskCallback with the item once an apply completes.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.inventory.Product2;

public interface BargainListener {

  public abstract void onPurchase(Product2 bargain);
 
}
