/*
 * Binding made by WallFeedFactory; binding to a resolver creates a new WallFeedPanel on that
 * resolver, with its key fixed by WallFeedProvider.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class WallFeedFactoryImpl extends WallFeedProvider {
  
  final WallFeedFactory factory;
  
  WallFeedFactoryImpl(WallFeedFactory factory) {
    this.factory = factory;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return createFeed(resolver);
  }
  
  public AbstractWallFeed createFeed(Resolver resolver) {
    return new WallFeedPanel(resolver);
  }
  
}
