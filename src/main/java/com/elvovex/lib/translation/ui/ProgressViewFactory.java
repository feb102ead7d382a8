/*
 * Key for the progress view: createBinding returns a new ProgressViewProvider that holds this
 * factory and builds TextProgressView instances.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ProgressViewFactory extends Key {
    
    @Override
    public Binding createBinding() {
        return createProvider();
    }
    
    public ProgressViewProviderBase createProvider() {
        return new ProgressViewProvider(this);
    }

}
