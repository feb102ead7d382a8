/*
 * Completion handler for LoadMapTask. On success it swaps the panel's loading label for the
 * settings form, and on error it shows the exception; progress is ignored.
 */
package com.elrefen.app.newgame;

import com.elrefen.app.campaign.MapGenerator;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

class LoadMapCallback extends ThreadedCallback {
	final LoadMapTask task;
	
	LoadMapCallback(LoadMapTask task) {
		this.task = task;
	}

	@Override
	public void doSuccess(Object object) {
		MapGenerator settings = (MapGenerator)object;
		
		// apply to user/ui
		applyGeneratedMap(settings);
	}
	
	@Override
	public void doProgress(float progress) {
	}	

	public void applyGeneratedMap(MapGenerator generator) {
		// The label must be removed and nulled before the rows are added, because paint shades the
		// settings column only once loadingIndicator is null.
		task.panel.menuPanel.remove(task.panel.loadingIndicator);
		// remove indicator, indicates load finished
		task.panel.loadingIndicator = null;

		WeightedLinearLayout settingsRows = Ui.newPanel();
		task.panel.addSettingRows(settingsRows, generator);
		
		// Rows go below the title with 8 of top padding, after the removed label's place.
		task.panel.menuPanel.append2(Ui.pad(settingsRows, 8, 0, 0, 0));
	}	
	
	@Override
	public void doError(TaskException exception) {
		Ui.showError(exception);
	}	
}
