/*
 * Key for news components; each createBinding call returns a new NewsComponentProvider linked back
 * to this key.
 */
package com.elvovex.lib.news.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Key under which news components are bound.
 */
final class NewsComponentFactory extends Key {

    @Override
    public Binding createBinding() {
        // Delegates to createProvider, which gives the narrower provider type.
        return createProvider();
    }

    public NewsComponentProviderBase createProvider() {
        return new NewsComponentProvider(this);
    }

}
