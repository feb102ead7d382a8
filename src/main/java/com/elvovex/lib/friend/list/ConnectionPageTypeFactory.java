/*
 * Key behind ConnectionPage.FACTORY; each createBinding call returns a new ConnectionPageCreator
 * that holds this key.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Creates a new ConnectionPage (when needed).
 * 
 */
final class ConnectionPageTypeFactory extends Key {

    @Override
    public Binding createBinding() {
        return createPageCreator();
    }

    public ConnectionPageCreatorBase createPageCreator() {
        return new ConnectionPageCreator(this);
    }
}
