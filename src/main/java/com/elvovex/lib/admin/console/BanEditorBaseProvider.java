package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Provider for the BanEditorBase class.
 *
 * @see BanEditorBase
 */
public abstract class BanEditorBaseProvider implements Binding {

    /**
     * The typed key of this provider instance.
     */
    @Override
    public final Key getKey() {
        // Final so every subclass reports the same shared key as BanEditorBase.
        return BanEditorBase.factory;
    }

}
