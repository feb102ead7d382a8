/*
 * Reacts to changes of the weather drop-down: picking the third entry registers the groundwater
 * display tutorial step, and every change then calls fireSelection so the shown sections follow
 * the pick.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.text.editor.field.DropDownListener;
import com.elvovex.lib.tutorial.Tutorials;

class WeatherRefreshListener implements DropDownListener {

	final OverviewScreen screen;
	
	WeatherRefreshListener(OverviewScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void onChanged() {
		// third entry of the weather list shows the groundwater levels
		if (screen.weatherList.getSelectedIndex() == 2) {
			Tutorials.register(ActionIcon.GROUNDWATER_DISPLAY);
		}
		screen.fireSelection();
	}
	
}
