/*
 * Key for the statistics dialog: createBinding returns a new DialogProvider that holds this
 * factory and builds StatisticsDialog instances.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class DialogFactory extends Key {

    @Override
    public Binding createBinding() {
        return createProvider();
    }

    public DialogProviderBase createProvider() {
        return new DialogProvider(this);
    }
    
}
