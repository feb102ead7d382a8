/*
 * Base for item list bindings; getKey is final and always returns ItemListBase.FACTORY.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ItemListProvider implements Binding {

    @Override
    public final Key getKey() {
        return ItemListBase.FACTORY;
    }

}
