/*
 * Callback for the EDIT button that opens ItemEditor with the detail view's stored services and
 * bundle key, and receives the result through an EditCallback.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.module.content.download.bundle.BundleKey;
import com.elvovex.lib.ui.widget2.ActionCallback;

class EditAction implements ActionCallback {
	
	final GameDetailView owner;
	final BundleKey scenario;
	
	EditAction(GameDetailView view, BundleKey scenario) {
		this.owner = view;
		this.scenario = scenario;
	}
	
	@Override
	public void run() {
	  // owner.scenario is the view's PackCache field, while the trailing scenario is this action's
	  // bundle key.
	  ItemEditor.show(new EditCallback(this), owner.scenario, owner.options, owner.context, owner.catalog, owner.layout, owner.dataSource, scenario);
	}
	
}
