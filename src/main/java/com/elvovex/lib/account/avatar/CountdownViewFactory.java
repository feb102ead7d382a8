/*
 * Countdown binding made by CountdownFactory; each bind creates a new CountdownPanel for the given
 * resolver, passing null for services, context and icon source.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class CountdownViewFactory extends CountdownFactoryBase {
  
  final CountdownFactory factory;
  
  CountdownViewFactory(CountdownFactory outerThis) {
    this.factory = outerThis;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return newCountdown(resolver);
  }

  public CountdownBase newCountdown(Resolver resolver) {
    return new CountdownPanel(resolver, null, null, null);
  }
  
}
