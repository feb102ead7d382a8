/*
 * Builds a new PayWithCoinsScreen on each bind, passing the settings that SettingsHolder reports
 * as current at that moment; the resolver argument is not used.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.store.product.editor.PayWithCoinsScreen;
import com.elvovex.lib.store.product.editor.ViewProviderBase;

class PayWithCoinsScreenFactory extends ViewProviderBase {
  final LoadingScreen owner;
  
  PayWithCoinsScreenFactory(LoadingScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return new PayWithCoinsScreen(SettingsHolder.getCurrent());
  }
}
