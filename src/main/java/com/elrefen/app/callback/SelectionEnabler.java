/*
 * Keeps the scenario's selected province and three nation buttons in step with the nation
 * drop-down.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.editor.field.DropDownListener;

class SelectionEnabler implements DropDownListener {

	final ScenarioEditPanel controller;
	
	SelectionEnabler(ScenarioEditPanel controller) {
		this.controller = controller;
	}

	@Override
	public void onChanged() {
		int index = controller.nationList.getSelectedIndex();
    	// Index 0 selects nothing and passes null; index 3 picks the nation at position 2 and
    	// enables nationEditButton, diploButton and removeNationButton.
    	controller.scenario.selectProvince(index > 0 ? controller.scenario.getActiveBundle().getNation(index - 1).getId() : null);
    	controller.nationEditButton.setState(index >= 1 ? ButtonState.ENABLED : ButtonState.DISABLED);
    	controller.diploButton.setState(index >= 1 ? ButtonState.ENABLED : ButtonState.DISABLED);
    	controller.removeNationButton.setState(index >= 1 ? ButtonState.ENABLED : ButtonState.DISABLED);
	}

}
