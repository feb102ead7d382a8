/*
 * Binding that answers the group view key by creating a UserAdminPage in the given scope; bind
 * delegates to createView, so each call yields a new view.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class GroupViewFactoryImpl extends GroupPresenterFactory {

    final GroupViewFactory factory;

    GroupViewFactoryImpl(GroupViewFactory factory) {
        this.factory = factory;
    }
    
    @Override
    public ScopedResolver bind(Resolver scope) {
        return this.createView(scope);
    }

    public GroupViewBase createView(Resolver scope) {
        return new UserAdminPage(scope);
    }
    
}
