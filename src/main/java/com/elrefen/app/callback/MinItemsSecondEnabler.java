/*
 * Enables the object list only when the object option list has its third or a later entry
 * selected; indexes 0 and 1 disable it.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.editor.field.SelectionListener;

class MinItemsSecondEnabler implements SelectionListener {

	final ScenarioEditPanel controller;
	
	MinItemsSecondEnabler(ScenarioEditPanel controller) {
		this.controller = controller;
	}

	@Override
	public void onSelectionChanged() {
		if (controller.objectOptionList.getSelectedIndex() < 2) {
			controller.objectList.setState(ButtonState.DISABLED);
		}
		else {
			controller.objectList.setState(ButtonState.ENABLED);
		}
	}

}
