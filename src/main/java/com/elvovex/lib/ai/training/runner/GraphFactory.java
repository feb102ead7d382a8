/*
 * Provides an InventoryBuyScreen built with its no-argument constructor on each bind, leaving the
 * resolver unused and passing no settings or images.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.store.product.editor.InventoryBuyScreen;
import com.elvovex.lib.store.product.editor.InventoryBuyViewProviderBase;

class GraphFactory extends InventoryBuyViewProviderBase {
  final LoadingScreen owner;
  
  GraphFactory(LoadingScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return new InventoryBuyScreen();
  }
}
