/*
 * Base binding whose key is fixed to PurchaseListPanel.viewType; getKey is final, so subclasses
 * only supply the bound object.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class BaseRowFactory implements Binding {

  @Override
  public final Key getKey() {
    return PurchaseListPanel.viewType;
  }

}
