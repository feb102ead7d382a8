package com.elvovex.lib.news.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Key under which link components are bound.
 */
final class LinkComponentFactory extends Key {
    /**
     * @see Key#createBinding()
     */
    public Binding createBinding() {
        // Each call returns a new provider bound to this key.
        return createProvider();
    }

    public LinkComponentProviderBase createProvider() {
        return new LinkComponentProvider(this);
    }
}
