/*
 * Binding base that ties every subclass to the InventoryBuyView.FACTORY key; getKey is final, so
 * subclasses cannot change it.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class InventoryBuyViewProviderBase implements Binding {

    public final Key getKey()
    {
        return InventoryBuyView.FACTORY;
    }
}
