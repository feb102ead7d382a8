/*
 * Key whose binding is a new ItemListFactoryImpl, which creates ItemList peers on demand.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ItemListFactory extends Key {

    @Override
    public Binding createBinding() {
        return createPeer();
    }

    public ItemListProvider createPeer() {
        return new ItemListFactoryImpl(this);
    }
    
}
