/*
 * Binding created by RatingPanelFactory for the RatingPanelBase.factory key. Each bind call builds
 * a new RatingPanel with the given resolver, so the panel resolves its own parts through that
 * scope.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class RatingPanelProvider extends RatingPanelProviderBase {

  final RatingPanelFactory factory;

  RatingPanelProvider(RatingPanelFactory factory) {
    this.factory = factory;
  }

  @Override
  public ScopedResolver bind(Resolver resolver) {
    return createPanel(resolver);
  }

  public RatingPanelBase createPanel(Resolver resolver) {
    return new RatingPanel(resolver);
  }

}
