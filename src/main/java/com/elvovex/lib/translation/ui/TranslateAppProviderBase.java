package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Fixes the key so every subclass binds to TranslateAppBase.factory.
 */
public abstract class TranslateAppProviderBase implements Binding {

    @Override
    public final Key getKey() {
        return TranslateAppBase.factory;
    }

}
