/*
 * Provider under ItemListBase.FACTORY that answers each bind with a new ItemList.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ItemListFactoryImpl extends ItemListProvider {

    final ItemListFactory factory;

    ItemListFactoryImpl(ItemListFactory factory) {
        this.factory = factory;
    }

    @Override
    public ScopedResolver bind(Resolver parent) {
        return createPicker(parent);
    }

    /**
     * The item list is built on the parent resolver handed to bind.
     */
    public ItemListBase createPicker(Resolver oldRegistry) {
        // create new item list
        return new ItemList(oldRegistry);
    }

}
