package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Typed key for the BanEditorBase class.
 *
 * @see BanEditorBase
 */
final class BanEditorBaseType extends Key {

    /**
     * Get a binding for this key.
     */
    @Override
    public Binding createBinding() {
        // Each call builds a fresh provider; nothing is cached on this key.
        return createProvider();
    }

    /**
     * Create a factory provider for the given type.
     *
     * @return the requested factory provider
     */
    public BanEditorBaseProvider createProvider() {
        // The provider keeps a back reference to this key.
        return new BanEditorBaseFactory(this);
    }

}
