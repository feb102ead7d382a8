/*
 * Key for BargainEditorBase lookups; its binding is a BargainEditorProvider, which creates
 * BargainEditor instances.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class BargainEditorBaseFactory extends Key {

  @Override
  public Binding createBinding() {
    return newProvider();
  }

  public BargainEditorProviderBase newProvider() {
    return new BargainEditorProvider(this);
  }
}
