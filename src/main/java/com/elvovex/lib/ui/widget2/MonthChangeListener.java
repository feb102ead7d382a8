/*
 * Forwards month drop-down changes to the owning DatePicker's listener, which must be set first.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.text.editor.field.DropDownListener;

class MonthChangeListener implements DropDownListener {

	final DatePicker picker;
	
	MonthChangeListener(DatePicker picker) {
		this.picker = picker;
	}
	
    @Override
    public void onChanged() {
        picker.listener.onChanged();
    }
}
