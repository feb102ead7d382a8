package com.elvovex.lib.award2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Binding that creates a new AwardsView2 for each bind and ignores the resolver.
 */
class AwardsViewFactoryImpl extends AwardsViewFactoryBase {

  AwardsViewFactoryImpl(AwardsViewFactory factory) {
    this.factory = factory;
  }

  @Override
  public ScopedResolver bind(Resolver resolver) {
    return createView(resolver);
  }

  public AwardTributesViewBase createView(Resolver context) {
    return new AwardsView2();
  }

  final AwardsViewFactory factory;
}
