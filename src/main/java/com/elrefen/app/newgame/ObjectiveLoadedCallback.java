package com.elrefen.app.newgame;

import com.elrefen.app.campaign.Scenario;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * Swaps the panel's goal options for ones built from the loaded scenario, or shows the load error.
 */
class ObjectiveLoadedCallback extends ThreadedCallback {
	
	/** Create a callback.
	 */
	ObjectiveLoadedCallback(LoadObjectiveTask parent) {
		this.parent = parent;
	}

	final LoadObjectiveTask parent;
	
	// ---
	
	/** Called on thread.
	 * @param result The result.
	 */
	@Override
	public void doSuccess(Object result) {
		handleResult((Scenario)result);
	}

	/** Called on thread.
	 * @param progress The progress.
	 */
	@Override
	public void doProgress(float progress) {
		// n/a
	}
	
	// ---
	
	/** Called in UI thread.
	 * @param scenario The result.
	 */
	public void handleResult(Scenario scenario) {
		// The old goal view is removed and cleared before the new goal layout is appended, so only
		// one is shown.
		parent.owner.layout.remove(parent.owner.placeholder);
		parent.owner.placeholder = null;
		WeightedLinearLayout goalLayout = Ui.createVerticalLayout();
		parent.owner.addGoalOptions(goalLayout, scenario);
		parent.owner.layout.append2(Ui.withMargin(goalLayout, 8, 0, 0, 0));
	}
	
	/** Called in UI thread.
	 * 
	 * @param exception The occurred exception.
	 */
	@Override
	public void doError(TaskException exception) {
		Ui.showError(exception);
	}
	
}
