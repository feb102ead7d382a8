/*
 * Returns a new CoinPurchasePageImpl for each bind, constructed with the settings that are current
 * at that call rather than at factory construction, and ignores the resolver.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.store.product.editor.CoinPurchasePageFactoryProvider;
import com.elvovex.lib.store.product.editor.CoinPurchasePageImpl;

class FileStoreFactory extends CoinPurchasePageFactoryProvider {
  final LoadingScreen owner;
  
  FileStoreFactory(LoadingScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return new CoinPurchasePageImpl(SettingsHolder.getCurrent());
  }
}
