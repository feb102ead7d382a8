/*
 * Key stored as TranslateAppBase.factory: createBinding returns a new PanelProvider that holds
 * this factory and builds TranslateApp panels.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class TranslateAppFactory extends Key  {

    @Override
    public Binding createBinding() {
        return createPanelProvider();
    }

    public TranslateAppProviderBase createPanelProvider() {
        return new PanelProvider(this);
    }

}
