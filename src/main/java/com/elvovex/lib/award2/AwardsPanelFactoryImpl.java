/*
 * Binding that returns a new AwardSummary on every bind; the resolver reaches createView but goes
 * unused there.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class AwardsPanelFactoryImpl extends AwardsPanelFactoryBase {

  AwardsPanelFactoryImpl(AwardsPanelFactory factory) {
    this.factory = factory;
  }

  @Override
  public ScopedResolver bind(Resolver resolver) {
    return createView(resolver);
  }

  public SummaryViewBase createView(Resolver context) {
    return new AwardSummary();
  }

  final AwardsPanelFactory factory;
}
