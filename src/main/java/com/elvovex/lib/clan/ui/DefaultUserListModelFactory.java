/*
 * Binding registered under UserListModel.PROVIDER; each bind call returns a new
 * DefaultUserListModel.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class DefaultUserListModelFactory extends UserListModelFactory {

    final UserListModelProvider provider;

    DefaultUserListModelFactory(UserListModelProvider provider) {
        this.provider = provider;
    }

    @Override
    public ScopedResolver bind(Resolver resolver) {
        return createModel(resolver);
    }

    public UserListModel createModel(Resolver resolver) {
        // Built with the no-argument constructor, so the model resolves through Registry.DEFAULT.
        return new DefaultUserListModel();
    }

}
