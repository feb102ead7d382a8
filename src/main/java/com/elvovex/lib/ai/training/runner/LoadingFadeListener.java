/*
 * Starts loading once this container becomes active, by scheduling a LoadingFadeTask on the
 * screen.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.view.layout.PaddedContainer;

class LoadingFadeListener extends PaddedContainer {

	final LoadingScene scene;

	LoadingFadeListener(LoadingScene scene) {
		super();
		this.scene = scene;
	}

	@Override
	public void setActive(boolean active) {
		super.setActive(active);
		if (active) {
			// Wait 1500 ms before loading, or 500 ms on a large screen.
			long delay = 1500L;
	    if (Services.getScreen().isLarge()) {
	    	delay = 500L;
	    }
			Services.getScreen().schedule(new LoadingFadeTask(this, delay));
		}
	}

}
