/*
 * Binding for ConnectionPage.FACTORY: bind delegates to newPage, which creates a new
 * ConnectionView with a null image set on every call.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Creator for new page.
 * 
 */
class ConnectionPageCreator extends ConnectionPageCreatorBase {

    final ConnectionPageTypeFactory factory;

    ConnectionPageCreator(ConnectionPageTypeFactory factory) {
        this.factory = factory;
    }

    @Override
    public ScopedResolver bind(Resolver context) {
        return newPage(context);
    }

    public ConnectionPage newPage(Resolver scope) {
        return new ConnectionView(null);
    }
}
