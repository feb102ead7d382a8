package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Key;

/**
 * Key whose only job is to create the presenter binding.
 */
final class PreviewPresenterFactory 
    extends Key 
{

    /** Creates the provider for presenter instances. */
    @Override
    public AbstractPresenterProvider createBinding()
    {
        return new PreviewPresenterProvider(this);
    }

}
