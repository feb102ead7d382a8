package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.core.ui.delegate.Factory;
import com.elvovex.lib.delegate.Key;

/**
 * Fixes the key so subclasses always register as render base factories.
 */
public abstract class FactoryBase implements Factory {
    @Override
    public final Key getKey()   {
        return RenderBase.factory;
    }

}
