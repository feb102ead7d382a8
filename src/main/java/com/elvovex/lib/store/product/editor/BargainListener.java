package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.app.store.product.Bargain;

/**
 * Called with the bargain after the editor applies it.
 */
public interface BargainListener {

  public abstract void onPurchase(Bargain bargain);
 
}
