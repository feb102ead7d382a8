package com.elrefen.app.newgame;

import com.elrefen.app.bundle.BundleLoader;
import com.elrefen.app.game.GameApp;
import com.elvovex.lib.boot.schedule.DelayedTask;
import com.elvovex.lib.boot.schedule.ThreadedCallback;

/**
 * Loads the scenario of the owner's bundle and passes the result to ObjectiveLoadedCallback.
 */
class LoadObjectiveTask extends DelayedTask {
	
	/** Create a task.
	 * 
	 */
	LoadObjectiveTask(GameSetupPanel owner) {
		this.owner = owner;
	}
	
	final GameSetupPanel owner;
	
	// ---
	
	@Override
	public void run() {
		// load the scenario from the bundle
		ThreadedCallback loaded = new ObjectiveLoadedCallback(this);
		// The scenario is read from the store of the pack's bundle.
		BundleLoader.loadBundleScenario(loaded, GameApp.getInstance().getStorageFactory().getBundle(owner.packKey).getStore(), owner.seed);
	}

}
