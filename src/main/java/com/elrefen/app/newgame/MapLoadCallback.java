/*
 * Completion handler for LoadingTask: in both the success and error paths it closes the loading
 * text first, then either passes the loaded world to the PlayCreatePanel listener or shows the
 * error.
 */
package com.elrefen.app.newgame;

import com.elrefen.app.campaign.WorldData;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;

class MapLoadCallback extends ThreadedCallback {
	final LoadingTask task;
	
	MapLoadCallback(LoadingTask task) {
		this.task = task;
	}

	@Override
	public void doSuccess(Object object) {
		WorldData world = (WorldData)object;
		onMapLoaded(world);
	}
	
	@Override
	public void doProgress(float progress) {
	}	

	public void onMapLoaded(WorldData world) {
		task.loadingText.close();
		// Passes the original bundle key and options along unchanged with the loaded world.
		task.outer.panel.listener.onScenarioReady(world, task.scenario, task.options);
	}	
	
	@Override
	public void doError(TaskException exception) {
		task.loadingText.close();
		Ui.showError(exception);
	}	
}
