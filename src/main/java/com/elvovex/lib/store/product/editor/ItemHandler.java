/*
 * Callback interface for adding or removing a single Product2 item.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.inventory.Product2;

public interface ItemHandler {

  public void addItem(Product2 item);

  public void removeItem(Product2 item);
  
}
