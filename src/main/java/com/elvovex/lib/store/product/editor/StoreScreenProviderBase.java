/*
 * Binding base that fixes every subclass's key to StoreScreen.FACTORY through a final getKey.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class StoreScreenProviderBase implements Binding {

    public final Key getKey()
    {
        return StoreScreen.FACTORY;
    }
}
