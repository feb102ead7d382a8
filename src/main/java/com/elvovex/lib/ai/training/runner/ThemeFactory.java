/*
 * Supplies a fresh ProgressRenderer on each bind call, built with no arguments, so nothing from
 * the resolver or settings reaches it.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.b.f.g.ordering.FactoryBase;
import com.elvovex.lib.b.f.g.ordering.ProgressRenderer;

class ThemeFactory extends FactoryBase {
  final LoadingScreen owner;
  
  ThemeFactory(LoadingScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return new ProgressRenderer();
  }
}
