package com.elvovex.lib.award2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Binding that creates a new AwardTributesView for each bind and ignores the resolver.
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
    return new AwardTributesView();
  }

  final AwardsViewFactory factory;
}
