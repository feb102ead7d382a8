/*
 * Provides a new BundleProgressPanel from its no-argument constructor each time bind is called,
 * using neither the resolver nor any settings or images.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.b.f.g.ordering.BundleProgressPanel;
import com.elvovex.lib.b.f.g.ordering.ProxyFactoryBase;

class ScriptFactory extends ProxyFactoryBase {
  final LoadingScreen owner;
  
  ScriptFactory(LoadingScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return new BundleProgressPanel();
  }
}
