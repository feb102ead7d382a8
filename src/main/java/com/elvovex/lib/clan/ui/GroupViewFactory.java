/*
 * Key for the group view; each createBinding call returns a new GroupViewFactoryImpl.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class GroupViewFactory extends Key {

    @Override
    public Binding createBinding() {
        return createPresenterFactory();
    }

    public GroupPresenterFactory createPresenterFactory() {
        return new GroupViewFactoryImpl(this);
    }
    
}
