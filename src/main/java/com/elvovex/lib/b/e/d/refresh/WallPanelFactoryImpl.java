/*
 * Binding made by WallPanelFactory; binding to a resolver creates a new WallPanel on it with
 * MessageListener.NONE, so member selections reach only the panel's callback.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class WallPanelFactoryImpl extends WallPanelProvider {
  
  final WallPanelFactory factory;
  
  WallPanelFactoryImpl(WallPanelFactory factory) {
    this.factory = factory;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return createPanel(resolver);
  }
  
  public AbstractWallPanel createPanel(Resolver resolver) {
    return new WallPanel(resolver, MessageListener.NONE);
  }
  
}
