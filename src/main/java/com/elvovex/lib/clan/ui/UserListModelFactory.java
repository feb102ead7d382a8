/*
 * Binding whose key is fixed to UserListModel.PROVIDER; subclasses supply only bind.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class UserListModelFactory implements Binding {

    @Override
    public final Key getKey() {
        return UserListModel.PROVIDER;
    }

}
