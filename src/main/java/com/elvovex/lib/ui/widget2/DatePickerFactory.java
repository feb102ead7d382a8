/*
 * Key whose binding is a new DatePickerFactoryImpl, the provider that creates date picker peers.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class DatePickerFactory extends Key {

    @Override
    public Binding createBinding() {
        return createPeer();
    }

    public DatePickerProvider createPeer() {
        return new DatePickerFactoryImpl(this);
    }
    
}
