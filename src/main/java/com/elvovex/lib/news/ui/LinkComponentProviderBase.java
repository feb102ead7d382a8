package com.elvovex.lib.news.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Binding base for link components; subclasses create the LinkComponent for a given resolver.
 */
public abstract class LinkComponentProviderBase implements Binding {

    /**
     * Final, so every subclass binds under LinkComponent.DESCRIPTOR.
     */
    @Override
    public final Key getKey() {
        return LinkComponent.DESCRIPTOR;
    }

}
