/*
 * Returns a fresh CoinsDialogPageImpl from its no-argument constructor on each bind, without
 * settings, images or callback, and ignores the resolver passed in.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.store.product.editor.CoinsDialogPageImpl;
import com.elvovex.lib.store.product.editor.StoreScreenProviderBase;

class NullSinkFactory extends StoreScreenProviderBase {
  final LoadingScreen owner;
  
  NullSinkFactory(LoadingScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return new CoinsDialogPageImpl();
  }
}
