/*
 * Abstract bargain editor registered under its own key, so BargainPurchase can resolve an
 * implementation.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.inventory.Product2;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

public abstract class BargainEditorBase extends Painter {
  
  public static final Key factory = new BargainEditorBaseFactory();

  protected BargainEditorBase(Resolver registry) {
    super(registry);
  }

  public abstract void setListener(BargainListener listener);
  
  /**
   * Loads the billing service, item and product to edit; BargainPurchase calls it right after
   * setListener.
   */
  public abstract void setBargain(CashService purchase, Product2 type, Product product);

}
