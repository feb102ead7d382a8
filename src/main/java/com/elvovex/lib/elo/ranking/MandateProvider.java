/*
 * Binding for the PanelBase.factory key, which it gets from MandateProviderBase. Each bind call
 * returns a new RatingLegend and does not use the resolver passed in.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class MandateProvider extends MandateProviderBase {

  final PanelBaseFactory factory;

  MandateProvider(PanelBaseFactory factory) {
    this.factory = factory;
  }

  @Override
  public ScopedResolver bind(Resolver resolver) {
    return createView(resolver);
  }

  public PanelBase createView(Resolver resolver) {
    return new RatingLegend();
  }

}
