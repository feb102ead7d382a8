/*
 * Relays a date peer's change to DatePickerField's PickerChangeListener, skipping the call while
 * none is set.
 */
package com.elvovex.lib.ui.widget2;

class PickerForwarder implements DateChangeListener {
    
    final DatePickerField field;
    
    PickerForwarder(DatePickerField field) {
        this.field = field;
    }
    
    @Override
    public void onChanged() {
        if (field.listener != null) {
            field.listener.fire();
        }
    }
    
}
