/*
 * Provider registered under PickerBase.FACTORY; each bind call creates a new CronEditor through
 * its no-argument constructor and returns it as the schedule picker.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class PickerFactoryImpl extends PickerFactoryProvider {

    final PickerFactory factory;

    PickerFactoryImpl(PickerFactory factory) {
        this.factory = factory;
    }

    @Override
    public ScopedResolver bind(Resolver parent) {
        return createPicker(parent);
    }

    public PickerBase createPicker(Resolver oldRegistry) {
    	return new CronEditor();
    }

}
