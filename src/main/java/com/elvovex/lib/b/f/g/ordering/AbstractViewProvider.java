package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/** Binding for preview view instances; the key is fixed to the preview view factory. */
public abstract class AbstractViewProvider implements Binding
{
    // this never changes:
    @Override
    public final Key getKey()
    {
        // Every instance reports the same key, so a resolver always maps it to the preview view
        // factory.
        return BundleFeatureView.FACTORY;
    }

}
