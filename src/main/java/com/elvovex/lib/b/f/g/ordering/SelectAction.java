/*
 * Callback for a part's select button that first runs an optional close action, then reports the
 * view's selected key with that part's player count.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.module.content.download.bundle.BundlePart;
import com.elvovex.lib.boot.schedule.Action;
import com.elvovex.lib.ui.widget2.ActionCallback;

class SelectAction implements ActionCallback {
	
	final GameDetailView owner;
	/**
	 * Null when rows are built without a popup, in which case the close step is skipped.
	 */
	final Action callback;
	final BundlePart scenario;
	
	SelectAction(GameDetailView view, Action callback, BundlePart scenario) {
		this.owner = view;
		this.callback = callback;
		this.scenario = scenario;
	}
	
	@Override
	public void run() {
		// close the scenario selection panel if any...
		if (callback != null) {
			// Closing runs before the listener is notified.
			callback.run();
		}
	  
	  // update status of game choice...
		owner.listener.onSelectWithStatus(owner.selected, scenario.getPlayerCount());	
	}

}
