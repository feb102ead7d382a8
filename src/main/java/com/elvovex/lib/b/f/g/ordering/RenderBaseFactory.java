/*
 * Lookup key behind RenderBase.factory; each binding it creates is a RenderFactoryImpl, which
 * yields ProgressRenderer views.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class RenderBaseFactory extends Key {
    @Override
    public Binding createBinding()  {
        return createFactory();
    }

    public FactoryBase createFactory()  {
        return new RenderFactoryImpl(this);

    }
}
