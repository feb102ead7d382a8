/*
 * Binding created by DisplayFactory: each bind call builds a new CashRowView from the given
 * resolver, so every resolver gets its own Display instance.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class DisplayProvider extends BaseDisplayFactory {

  final DisplayFactory owner;
  
  DisplayProvider(DisplayFactory factory) {
    super();
    
    this.owner = factory;
  }

  @Override
  public ScopedResolver bind(Resolver resolver) {
    return createDisplay(resolver);
  }

  public Display createDisplay(Resolver resolver) {
    return new CashRowView(resolver);
  }

}
