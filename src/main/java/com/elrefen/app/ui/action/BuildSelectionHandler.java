/*
 * Reacts to a building picked in the panel's list: it shows that building in the panel and enables
 * the build button only when the building's inputs can be consumed by the current province.
 */
package com.elrefen.app.ui.action;

import static com.elvovex.lib.core.gui.element.type.ButtonState.DISABLED;
import static com.elvovex.lib.core.gui.element.type.ButtonState.ENABLED;

import com.elrefen.app.economy.structures.Estate;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.tutorial.Tutorials;

class BuildSelectionHandler implements BuildingListListener {
	
	final EntityBuildPanel panel;
	
	
	final MapView context;

	BuildSelectionHandler(EntityBuildPanel panel, MapView context) {
		this.panel = panel;
		
		this.context = context;
	}
	
	/** The building list selected a building. */
	@Override
	public void onBuildingSelected(Estate building) {
		// handle new selection
		Tutorials.register(ActionIcon.BUILDING_SELECTED);
		
		// showOption runs first, so the details match the new pick before the button state is set.
		panel.showOption(building);
		
		// enable/disable the build button
		if (building.canConsumeInputs(context.getProvince())) {
			panel.buildButton.setState(ENABLED);
		} else {
			panel.buildButton.setState(DISABLED);
		}
	}
}
