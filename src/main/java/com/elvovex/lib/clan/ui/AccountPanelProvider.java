/*
 * Key whose binding is a new AccountPanelCreator on each createBinding call.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class AccountPanelProvider extends Key {

    @Override
    public Binding createBinding() {
        return createCreator();
    }

    public EditorFactoryBase createCreator() {
        return new AccountPanelCreator(this);
    }
}
