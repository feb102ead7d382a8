/*
 * Resolver key for the user-list model; each createBinding call returns a new
 * DefaultUserListModelFactory.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class UserListModelProvider extends Key {

    @Override
    public Binding createBinding() {
        return createFactory();
    }

    public UserListModelFactory createFactory() {
        return new DefaultUserListModelFactory(this);
    }

}
