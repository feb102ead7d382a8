/*
 * Runs on the UI thread after CreateGameTask has stored the generated world. It shows the map
 * layer chosen by the toggle, selects the world's default unit, and re-enables the show-map
 * toggle, the play button and the highlighted generate button.
 */
package com.elrefen.app.newgame;

import com.elrefen.app.map.render.MapLayer;
import com.elvovex.lib.boot.schedule.DelayedTask;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class RefreshControlsTask extends DelayedTask {

	/** Create a task.
	 * 
	 */
	RefreshControlsTask(CreateGameTask task) {
		this.task = task;
	}
	
	final CreateGameTask task;
	
	// ---
	
	@Override
	public void run() {
		// update UI to show created map and allow action
		if (task.setup.showMapToggle.isSelected()) {
			// NATURE is used when the toggle is selected, and SPECIAL_HIDDEN otherwise.
			task.setup.mapView.setLayer(MapLayer.NATURE);
		} else {
			task.setup.mapView.setLayer(MapLayer.SPECIAL_HIDDEN);
		}
		task.setup.mapView.setSelection(task.setup.outer.generated.getDefaultUnit());
		task.setup.showMapToggle.setState(ButtonState.ENABLED);
		task.setup.playButton.setState(ButtonState.ENABLED);
		task.setup.generateButton.setState(ButtonState.ENABLED_HIGHLIGHTED);
	}
	
}
