/*
 * Key for StoreScreen whose createBinding returns a new StoreScreenProvider linked back to this
 * key.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class StoreScreenFactory extends Key {

    public Binding createBinding() {
        return newProvider();
    }

    public StoreScreenProviderBase newProvider() {
        return new StoreScreenProvider(this);
    }
}
