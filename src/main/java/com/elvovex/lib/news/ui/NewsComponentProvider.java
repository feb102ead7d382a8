/*
 * Binding that builds news components: each bind call creates a new NewsView from the given
 * resolver.
 */
package com.elvovex.lib.news.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class NewsComponentProvider extends NewsComponentProviderBase {
    final NewsComponentFactory outer;

    NewsComponentProvider(final NewsComponentFactory outer) {
        
        this.outer = outer;
    }

    @Override
    public ScopedResolver bind(Resolver b) {
        return createComponent(b);
    }

    public NewsComponent createComponent(Resolver b) {
        // The resolver is handed to NewsView, whose constructor reads its spec, services and entry
        // view from it.
        return new NewsView(b);
    }
}
