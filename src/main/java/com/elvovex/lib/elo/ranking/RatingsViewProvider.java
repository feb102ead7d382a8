/*
 * Binding created by RatingsViewFactory for the ratings view. Each bind call returns a new
 * RatingsView, which resolves its rows through the default registry instead of the given resolver.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class RatingsViewProvider extends RatingAdjustProvider {

  final RatingsViewFactory factory;

  RatingsViewProvider(RatingsViewFactory factory) {
    this.factory = factory;
  }

  @Override
  public ScopedResolver bind(Resolver resolver) {
    return createView(resolver);
  }

  public RatingsViewBase createView(Resolver resolver) {
    return new RatingsView();
  }

}
