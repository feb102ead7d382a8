package com.elrefen.app.newgame;

import com.elrefen.app.bundle.BundleLoader;
import com.elrefen.app.game.GameApp;
import com.elrefen.app.storage.BundleStorage;
import com.elvovex.lib.boot.schedule.DelayedTask;
import com.elvovex.lib.boot.schedule.ThreadedCallback;

/**
 * Loads the scenario of the owner's bundle and passes the result to ObjectiveLoadedCallback.
 */
class LoadObjectiveTask extends DelayedTask {
	
	/** Create a task.
	 * 
	 */
	LoadObjectiveTask(NewGamePanel owner) {
		this.owner = owner;
	}
	
	final NewGamePanel owner;
	
	// ---
	
	@Override
	public void run() {
		// load the scenario from the bundle
		ThreadedCallback loaded = new ObjectiveLoadedCallback(this);
		// Assumes the storage factory is a BundleStorage; any other type makes this cast fail.
		BundleLoader.loadBundleScenario(loaded, ((BundleStorage) GameApp.getInstance().getStorageFactory()).resolveBundle(owner.bundleName), owner.bundleType);
	}

}
