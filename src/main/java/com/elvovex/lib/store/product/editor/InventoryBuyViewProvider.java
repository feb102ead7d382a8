/*
 * Binding that builds a new InventoryBuyScreen for each resolver passed to bind, handing that
 * resolver to the screen's constructor. The key comes from InventoryBuyViewProviderBase, not from
 * the stored factory.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class InventoryBuyViewProvider extends InventoryBuyViewProviderBase
{
    final InventoryBuyViewFactory factory;

    InventoryBuyViewProvider(InventoryBuyViewFactory factory) {
        this.factory = factory;
    }

    public ScopedResolver bind(Resolver base) {
        return newView(base);
    }

    public InventoryBuyView newView(Resolver base) {
        return new InventoryBuyScreen(base);
    }
}
