/*
 * Key whose binding is a new PickerFactoryImpl, the provider creating schedule picker peers.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class PickerFactory extends Key {

    @Override
    public Binding createBinding() {
        return createPeer();
    }

    public PickerFactoryProvider createPeer() {
        return new PickerFactoryImpl(this);
    }
    
}
