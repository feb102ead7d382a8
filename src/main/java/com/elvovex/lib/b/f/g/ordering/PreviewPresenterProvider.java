/*
 * Binding registered under viewFactory; each bind builds a new PreviewPresenter on the given
 * resolver, so instances are not shared.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Resolver;

class PreviewPresenterProvider 
    extends AbstractPresenterProvider 
{
    final PreviewPresenterFactory factory;

    PreviewPresenterProvider(PreviewPresenterFactory factory)
    {
        this.factory = factory;
    }

    @Override
    public PreviewPresenterBase bind(Resolver context)
    {
        return new PreviewPresenter(context);
    }

}
