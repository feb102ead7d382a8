/*
 * Binding that returns a new StatusPanel for each bind call without using the resolver; its key
 * comes from ShopProviderBase.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ProductScreenProvider extends ShopProviderBase
{
    final GenericPageFactory factory;

    ProductScreenProvider(GenericPageFactory factory) {
        this.factory = factory;
    }

    public ScopedResolver bind(Resolver base) {
        return newView(base);
    }

    public ProductRowView newView(Resolver base) {
        return new StatusPanel();
    }
}
