/*
 * Posted by runTraining after a step that ran with a save request. It re-enables Save and clears
 * the request so the following steps do not save again.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.schedule.DelayedTask;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class ResetButtonsTask extends DelayedTask {

	final TrainingRunnerPanel owner;
	
	ResetButtonsTask(TrainingRunnerPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.saveButton.setState(ButtonState.ENABLED);  // allow to save copy of training
		owner.saveRequested = false;
	}	
}
