/*
 * Binding base whose final key is always RenderBase.factory, for every subclass.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class FactoryBase implements Binding {
    @Override
    public final Key getKey()   {
        return RenderBase.factory;
    }

}
