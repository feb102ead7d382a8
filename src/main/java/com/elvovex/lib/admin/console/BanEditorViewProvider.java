package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Provider for the BanEditorViewBase class.
 *
 * @see BanEditorViewBase
 */
public abstract class BanEditorViewProvider implements Binding {

    /**
     * The typed key of this provider instance.
     */
    @Override
    public final Key getKey() {
        // Final so all providers report the single shared key.
        return BanEditorViewBase.factory;
    }

}
