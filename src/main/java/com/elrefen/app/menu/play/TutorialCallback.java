/*
 * Starts the selected tutorial step. onStepSelected reaches the single-player menu through the
 * stored action and shows a RunnerScreen that loads that step.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.callback.RunnerScreen;
import com.elrefen.app.game.screen.loader.TutorialLoader;
import com.elvovex.lib.tutor.core.StepId;
import com.elvovex.lib.tutorial.StepListener;

class TutorialCallback implements StepListener {

	final TutorialAction action;
	
	TutorialCallback(TutorialAction action) {
		this.action = action;
	}
	
	@Override
	public void onStepSelected(StepId id) {
		action.menu.showScreen(new RunnerScreen(new TutorialLoader(id)));
	}

}
