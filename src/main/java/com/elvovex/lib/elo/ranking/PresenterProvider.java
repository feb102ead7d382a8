/*
 * Binding for the RatingHistoryDisplayBase.factory key, created by ViewFactory. Each bind call
 * returns a new RatingHistoryChartDisplay and does not use the resolver.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class PresenterProvider extends PresenterProviderBase {

  final ViewFactory factory;

  PresenterProvider(ViewFactory factory) {
    this.factory = factory;
  }

  @Override
  public ScopedResolver bind(Resolver resolver) {
    return createPresenter(resolver);
  }

  public RatingHistoryDisplayBase createPresenter(Resolver resolver) {
    return new RatingHistoryChartDisplay();
  }

}
