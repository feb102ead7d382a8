/*
 * Creates a CoinRefundView from whichever settings SettingsHolder reports as current at the moment
 * bind runs; each call yields a separate view and the resolver plays no part.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.store.product.editor.CoinRefundView;
import com.elvovex.lib.store.product.editor.CoinRefundViewProviderBase;

class ChartFactory extends CoinRefundViewProviderBase {
  final LoadingScreen owner;
  
  ChartFactory(LoadingScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return new CoinRefundView(SettingsHolder.getCurrent());
  }
}
