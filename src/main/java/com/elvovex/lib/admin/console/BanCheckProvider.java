package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Provider for the BanCheckBase class.
 */
public abstract class BanCheckProvider implements Binding {

    /**
     * The typed key of this provider instance.
     */
    @Override
    public final Key getKey() {
        // Final so every provider reports the shared key.
        return BanCheckBase.factory;
    }

}
