/*
 * Binding that builds a new AwardEditView on each bind. The resolver reaches createView but goes
 * unused there, so the view is built on Registry.DEFAULT.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class AwardEditViewFactoryImpl extends LoadingBase {

  AwardEditViewFactoryImpl(AwardEditViewFactory factory) {
    this.factory = factory;
  }

  @Override
  public ScopedResolver bind(Resolver resolver) {
    return createView(resolver);
  }

  public AwardEditViewBase createView(Resolver context) {
    return new AwardEditView();
  }

  final AwardEditViewFactory factory;
}
