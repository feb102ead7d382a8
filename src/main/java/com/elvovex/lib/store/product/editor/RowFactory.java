/*
 * Binding for the purchase list key that builds a new PurchaseScreen in the given context on every
 * bind and returns it as a PurchaseListPanel.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class RowFactory extends BaseRowFactory {

  final PurchaseListPanelType owner;
  
  RowFactory(PurchaseListPanelType pOwner) {
    owner = pOwner;
  }

  @Override
  public ScopedResolver bind(Resolver context) {
    return createView(context);
  }

  public PurchaseListPanel createView(Resolver context) {
    return new PurchaseScreen(context);
  }

}
