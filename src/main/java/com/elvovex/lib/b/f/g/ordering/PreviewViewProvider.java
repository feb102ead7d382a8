/*
 * Binding under the preview view key; each bind builds a new BundleFeaturePanel on the given
 * resolver.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Resolver;

class PreviewViewProvider 
    extends AbstractViewProvider 
{
    final BundleFeatureViewFactory factory;

    PreviewViewProvider(BundleFeatureViewFactory factory)
    {
        this.factory = factory;
    }

    @Override
    public BundleFeatureView bind(Resolver context)
    {
        return new BundleFeaturePanel(context);
    }
    
}
