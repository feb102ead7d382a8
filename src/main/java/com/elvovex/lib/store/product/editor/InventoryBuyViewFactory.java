/*
 * Key for InventoryBuyView. Each createBinding call returns a new InventoryBuyViewProvider that is
 * linked back to this key.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class InventoryBuyViewFactory extends Key {

    public Binding createBinding() {
        return newProvider();
    }

    public InventoryBuyViewProviderBase newProvider() {
        return new InventoryBuyViewProvider(this);
    }
}
