/*
 * Binding that answers a resolve of PackInfoComponent.FACTORY by building a PackInfoView.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class PackInfoProvider extends PackInfoProviderBase {
  final PackInfoComponentFactory factory;
  
  PackInfoProvider(PackInfoComponentFactory factory) {
    this.factory = factory;
  }

  @Override
  public ScopedResolver bind(Resolver resolver) {
    // Construction goes through the public createPackInfo, so a subclass can override it.
    return createPackInfo(resolver);
  }
  
  public PackInfoComponent createPackInfo(Resolver resolver) {
    return new PackInfoView(null);
  }
  
}
