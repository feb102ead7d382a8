/*
 * Key for BargainComponent lookups; its binding is a BargainComponentProvider that builds a
 * ProductEditor.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class BargainComponentFactory extends Key {

  @Override
  public Binding createBinding() {
    return newProvider();
  }

  public BargainComponentSource newProvider() {
    return new BargainComponentProvider(this);
  }
}
