/*
 * Default binding for RenderBase.factory: binding to a resolver builds a ProgressRenderer through
 * createView, so resolving that key yields a percentage-text renderer.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class RenderFactoryImpl extends FactoryBase {
    final RenderBaseFactory owner;

    RenderFactoryImpl(final RenderBaseFactory owner)  {
      super();
        this.owner = owner;

    }

    @Override
    public ScopedResolver bind(final Resolver resolver)  {

        return createView(resolver);

    }

    public RenderBase createView(final Resolver resolver)  {
        return new ProgressRenderer(resolver);
    }

}
