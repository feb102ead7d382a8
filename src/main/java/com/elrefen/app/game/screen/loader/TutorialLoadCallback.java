package com.elrefen.app.game.screen.loader;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.campaign.MatchState;
import com.elrefen.app.campaign.Scenario;
import com.elrefen.app.bundle.BundleLoader;
import com.elrefen.app.options.GameSessionBootstrap;
import com.elrefen.app.options.ServerBootstrap;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Callback;

/**
 * Builds the tutorial game once its scenario is loaded.
 */
class TutorialLoadCallback implements Callback {

	/**
	 * Loader that started the chain; it builds the game and supplies the tutorial step.
	 */
	final TutorialLoader owner;
	/**
	 * Final listener; every path below ends in exactly one onSuccess or onError on it.
	 */
	final Callback callback;
	
	TutorialLoadCallback(TutorialLoader owner, Callback listener) {
		this.owner = owner;
		this.callback = listener;
	}
	
	@Override
    public void onSuccess(Object games) {
		// The scenario loader hands back the scenario as a plain Object.
		this.loadTutorial((Scenario) games);
    }
	
	@Override
	public void onProgress(float progress) {
		// loading the scenario covers the first half of the overall progress
		this.callback.onProgress(0.0f + 0.5f * progress);
	}
	
	/**
	 * Builds the tutorial game and loads its world.
	 */
	public void loadTutorial(Scenario scenario) {
		try {
			// Builds the game synchronously before the world is requested, so a build failure
			// never starts the second load.
			final MatchState tutorial = this.owner.buildTutorial(scenario);
			
			// load the world for the tutorial
			BundleLoader.loadModule(new TutorialOpenCallback(this, tutorial), 
				((GameSessionBootstrap)GameApp.get().getStorageFactory()).storeFor(((ServerBootstrap)GameApp.get().getTheme()).create(this.owner.display)));
			
		} catch (TaskException e) {
			// communicate error up
			this.callback.onError(e);
		}
	}

	/**
	 * A failed scenario load ends the chain here; no world load follows.
	 */
	@Override
	public void onError(TaskException error) {
		// communicate error up
		this.callback.onError(error);
	}
}
