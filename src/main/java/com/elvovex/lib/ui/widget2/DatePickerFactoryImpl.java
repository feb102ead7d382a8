/*
 * Provider bound under DatePickerBase.FACTORY that answers each bind with a new DatePicker.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class DatePickerFactoryImpl extends DatePickerProvider {

    final DatePickerFactory factory;

    DatePickerFactoryImpl(DatePickerFactory factory) {
        this.factory = factory;
    }

    @Override
    public ScopedResolver bind(Resolver parent) {
        return createPicker(parent);
    }

    /**
     * Each call builds a fresh DatePicker through its no-argument constructor, which resolves
     * against Registry.DEFAULT.
     */
    public DatePickerBase createPicker(Resolver oldRegistry) {
    	return new DatePicker();
    }

}
