package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Key whose binding produces PanelProvider instances.
 */
final class PanelFactory2 extends Key  {

    @Override
    public Binding createBinding() {
        // Each call builds a new provider.
        return createPanelProvider();
    }

    public PanelProviderBase2 createPanelProvider() {
        return new PanelProvider(this);
    }

}
