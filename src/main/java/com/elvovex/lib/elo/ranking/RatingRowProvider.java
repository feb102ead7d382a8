/*
 * Binding created by RatingRowFactory for the RatingRowBase.factory key. Each bind call returns a
 * new RatingRowPanel, which resolves its parts through the default registry rather than the given
 * resolver.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class RatingRowProvider extends RatingRowProviderBase {

  final RatingRowFactory factory;

  RatingRowProvider(RatingRowFactory factory) {
    this.factory = factory;
  }

  @Override
  public ScopedResolver bind(Resolver resolver) {
    return createRow(resolver);
  }

  public RatingRowBase createRow(Resolver resolver) {
    return new RatingRowPanel();
  }

}
