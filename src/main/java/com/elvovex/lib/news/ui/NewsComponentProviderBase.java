package com.elvovex.lib.news.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Binding base for news components; subclasses create the NewsComponent for a given resolver.
 */
public abstract class NewsComponentProviderBase implements Binding {

    @Override
    public final Key getKey() {
        // Final, so every subclass binds under NewsComponent.DESCRIPTOR.
        return NewsComponent.DESCRIPTOR;
    }

}
