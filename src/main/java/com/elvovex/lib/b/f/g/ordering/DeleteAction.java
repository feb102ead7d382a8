/*
 * Callback for the VIEW-mode delete button, which reports its bundle key to the detail view's
 * listener through onRemove.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.module.content.download.bundle.BundleKey;
import com.elvovex.lib.ui.widget2.ActionCallback;

class DeleteAction implements ActionCallback {
	
	final GameDetailView owner;
	final BundleKey scenario;
	
	DeleteAction(GameDetailView view, BundleKey scenario) {
		this.owner = view;
		this.scenario = scenario;
	}
	
	@Override
	public void run() {
    // The listener is read when the button is clicked, so a later setListener call takes effect.
    owner.listener.onRemove(scenario);
	}

}
