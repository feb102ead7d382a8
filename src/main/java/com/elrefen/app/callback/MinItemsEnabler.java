/*
 * Enables the nature list only when the nature option list has its third or a later entry
 * selected; indexes 0 and 1 disable it.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.editor.field.SelectionListener;

class MinItemsEnabler implements SelectionListener {

	final ScenarioEditPanel controller;
	
	MinItemsEnabler(ScenarioEditPanel controller) {
		this.controller = controller;
	}

	@Override
	public void onSelectionChanged() {
		if (controller.natureOptionList.getSelectedIndex() < 2) {
			controller.natureList.setState(ButtonState.DISABLED);
		}
		else {
			controller.natureList.setState(ButtonState.ENABLED);
		}
	}

}
