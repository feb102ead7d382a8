/*
 * Handles activation of a release entry by opening something through the module service, chosen
 * from the release shown in the owning view.
 */
package com.elvovex.lib.about.ui;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.config.Platform;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.software.release.ItemRef;
import com.elvovex.lib.software.release.Software;

class ReleaseActionListener implements ReleaseListener {

	final ReleaseView view;

	ReleaseActionListener(ReleaseView view) {
		this.view = view;
	}
	
	@Override
	public void onAction() {
		Software release = view.getRelease();
		
		Platform platform = Services.getScreen().getInput();
		Store store = Services.getScreen().getSettings().getStore();
		// Only when the release has an item for this input platform and store is the first one
		// (index 0) opened; otherwise the release's type is opened instead.
		if (release.hasItem(platform, store)) {
			ItemRef itemRef = release.getItem(0, platform, store);
			Services.getModules().open(itemRef.getValue());
		} else {
			Services.getModules().open(release.getType());
		}
	}
	
}
