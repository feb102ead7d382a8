/*
 * Created by TranslateAppFactory; bind forwards the resolver to createPanel, which returns a new
 * TranslateApp from its no-argument constructor, and TranslateAppProviderBase fixes the key.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Binding that supplies the main panel for TranslateAppBase.factory.
 */
class PanelProvider extends TranslateAppProviderBase {

    final TranslateAppFactory factory;

    PanelProvider(TranslateAppFactory factory) {
        this.factory = factory;
    }

    @Override
    public ScopedResolver bind(Resolver resolver) {
        return createPanel(resolver);
    }

    public TranslateAppBase createPanel(Resolver resolver) {
        return new TranslateApp();
    }

}
