package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.inventory.Product2;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.a.task.TaskException;

/**
 * A BargainComponent is capable of editing and setting properties of a bargain for a product.
 * 
 */
public abstract class BargainComponent extends ViewHost {
  
  /**
   * This key is used to resolve the component implementation. Providers return this same key from
   * getKey.
   */
  public static final Key factory = new BargainComponentFactory();

  protected BargainComponent(Resolver registry) {
    super(registry);
  }

  public abstract void setCallback(BargainCloseCallback callback);
  
  public abstract void setPurchase(CashService cash);
  
  public abstract void setBargain(Product2 product, Product productType);

  /**
   * Creates and returns the bargain for the component. An exception is thrown if it cannot be
   * created.
   */
  public abstract Product2 getBargain() throws TaskException; 

}
