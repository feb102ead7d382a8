/*
 * Binding that answers BargainComponent lookups, creating a new ProductEditor on each bind call
 * rather than reusing one.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class BargainComponentProvider extends BargainComponentSource {

  final BargainComponentFactory owner;

  BargainComponentProvider(BargainComponentFactory k) {
    owner = k;
  }

  @Override
  public ScopedResolver bind(Resolver resolver) {
    return createComponent(resolver);
  }

  public BargainComponent createComponent(Resolver resolver) {
    return new ProductEditor();
  }
}
