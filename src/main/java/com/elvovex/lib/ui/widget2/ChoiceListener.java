/*
 * Passes each change from the drop-down list to the ChoiceBox's current listener, and does nothing
 * while none is set.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.text.editor.field.DropDownListener;

class ChoiceListener implements DropDownListener {

	final ChoiceBox choice;
	
	ChoiceListener(ChoiceBox choice) {
		this.choice = choice;
	}
	
	@Override
	public void onChanged() {
		if (choice.listener != null) {
			choice.listener.onChanged();
		}
	}
	
}
