package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Fixes the key so every subclass binds to TranslationPanel3.factory.
 */
public abstract class PanelProviderBase2 implements Binding {

    @Override
    public final Key getKey() {
        return TranslationPanel3.factory;
    }

}
