package com.elrefen.app.game.screen.loader;

import com.elrefen.app.campaign.MatchState;
import com.elrefen.app.campaign.WorldData;
import com.elrefen.app.bundle.DonwProvider;
import com.elrefen.app.ai.SetupScreen;
import com.elrefen.app.callback.GameTurnController;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Callback;

/**
 * Opens the tutorial game once its world is loaded.
 */
class TutorialOpenCallback implements Callback {
	
	/**
	 * Gives access to the final listener and to the loader's tutorial step.
	 */
	final TutorialLoadCallback parent;
	/**
	 * Game built in the first stage, kept until the world arrives.
	 */
	final MatchState tutorial;
	
	TutorialOpenCallback(TutorialLoadCallback parent, MatchState tutorial) {
		this.parent = parent;
		this.tutorial = tutorial;
	}
	
	@Override
    public void onSuccess(Object map) {
		this.openTutorial((WorldData) map);
    }
	
	@Override
	public void onProgress(float progress) {
		// loading the world covers the second half of the overall progress
		this.parent.callback.onProgress(0.5f + 0.5f * progress);
	}
	
	/**
	 * Opens the game.
	 */
	public void openTutorial(WorldData map) {
		try {
			// Any exception, not only TaskException, is wrapped so the listener always hears about
			// a failure.
			this.parent.callback.onSuccess(new GameTurnController(new SetupScreen(map, tutorial, DonwProvider.getInstance().toSession(tutorial.getRealm().getContext())), this.parent.owner.display));
			
		} catch (Exception e) {
			// communicate error up
			this.parent.callback.onError(TaskException.wrap(e));
		}
	}
	
	@Override
	public void onError(TaskException error) {
		// communicate error up
		this.parent.callback.onError(error);
	}
}
