/*
 * Binding that creates a new store screen on each bind call, passing the resolver to the screen's
 * constructor. Its key comes from StoreScreenProviderBase, not from the stored factory.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class StoreScreenProvider extends StoreScreenProviderBase
{
    final StoreScreenFactory factory;

    StoreScreenProvider(StoreScreenFactory factory) {
        this.factory = factory;
    }

    public ScopedResolver bind(Resolver base) {
        return newScreen(base);
    }

    /**
     * Always returns a CoinsDialogPageImpl regardless of the resolver passed.
     */
    public StoreScreen newScreen(Resolver base) {
        return new CoinsDialogPageImpl(base);
    }
}
