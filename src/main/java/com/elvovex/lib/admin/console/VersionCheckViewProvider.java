package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Provider for the VersionCheckViewBase class.
 */
public abstract class VersionCheckViewProvider implements Binding {

    /**
     * The typed key of this provider instance.
     */
    @Override
    public final Key getKey() {
        // Final so all providers report the single shared key.
        return VersionCheckViewBase.factory;
    }

}
