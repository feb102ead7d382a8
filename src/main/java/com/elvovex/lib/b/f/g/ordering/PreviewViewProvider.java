package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Resolver;

/**
 * Binding that creates preview views; the factory is kept but create() does not use it.
 */
class PreviewViewProvider 
    extends AbstractViewProvider 
{
    final PreviewViewFactory factory;

    PreviewViewProvider(PreviewViewFactory factory)
    {
        this.factory = factory;
    }

    @Override
    public PreviewViewBase create(Resolver context)
    {
        return new PreviewViewImpl(context);
    }
    
}
