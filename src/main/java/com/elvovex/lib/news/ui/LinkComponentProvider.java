/*
 * Binding that builds link components: each bind call creates a new LinkView with the news image
 * as its button icon.
 */
package com.elvovex.lib.news.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.account.avatar.AccountScreenHolder;

class LinkComponentProvider extends LinkComponentProviderBase {
    final LinkComponentFactory outer;

    LinkComponentProvider(final LinkComponentFactory outer) {
        
        this.outer = outer;
    }

    @Override
    public ScopedResolver bind(Resolver b) {
        return createComponent(b);
    }

    public LinkComponent createComponent(Resolver b) {
        // The resolver b is not passed on, so the one-argument constructor uses Registry.DEFAULT.
        return new LinkView(new NewsIcon(AccountScreenHolder.getInstance().getNewsImage()));
    }
}
