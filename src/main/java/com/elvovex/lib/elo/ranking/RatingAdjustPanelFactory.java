/*
 * Binding for RatingAdjustBase.factory. bind ignores the given registry and returns a new
 * RatingAdjustPanel, which itself uses Registry.DEFAULT.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class RatingAdjustPanelFactory extends RatingAdjustProviderBase {

  final RatingAdjustDescriptor provider;

  RatingAdjustPanelFactory(RatingAdjustDescriptor provider) {
    this.provider = provider;
  }
  
  @Override
  public ScopedResolver bind(Resolver registry) {
    return createPanel(registry);
  }
  
  public RatingAdjustBase createPanel(Resolver registry) {
    return new RatingAdjustPanel();
  }
  
}
