package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Binding that supplies the main panel for TranslationPanel3.factory.
 */
class PanelProvider extends PanelProviderBase2 {

    final PanelFactory2 factory;

    PanelProvider(PanelFactory2 factory) {
        this.factory = factory;
    }

    @Override
    public ScopedResolver bind(Resolver resolver) {
        return createPanel(resolver);
    }

    /**
     * The resolver is ignored; the panel is built with its own defaults.
     */
    public TranslationPanel3 createPanel(Resolver resolver) {
        return new TranslateApp();
    }

}
