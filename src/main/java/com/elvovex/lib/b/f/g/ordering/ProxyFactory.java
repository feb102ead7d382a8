/*
 * Binding for BundleProgressViewBase.FACTORY: bind delegates to createView, which builds a
 * BundleProgressPanel for the given resolver.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ProxyFactory extends ProxyFactoryBase {
    final BundleProgressFactory owner;

    ProxyFactory(final BundleProgressFactory owner)  {
      super();
        this.owner = owner;

    }

    @Override
    public ScopedResolver bind(final Resolver resolver)  {

        return createView(resolver);

    }

    public BundleProgressViewBase createView(final Resolver resolver)  {
        return new BundleProgressPanel(resolver);
    }


}
