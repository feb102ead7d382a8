/*
 * Binding base whose final key is BundleProgressViewBase.FACTORY, for every subclass.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ProxyFactoryBase implements Binding {
    @Override
    public final Key getKey()  {
        return BundleProgressViewBase.FACTORY;
    }

}
