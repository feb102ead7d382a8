/*
 * Handles the Run/Stop button. A disabled rounds selector means a run is in progress, so a click
 * then requests a stop. Otherwise it locks the selector, relabels the button Stop, enables Save
 * and schedules NextRoundTask.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class RunButtonAction extends ButtonAdapter2 {
	
	final TrainingRunnerPanel owner;
	
	RunButtonAction(TrainingRunnerPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick() {
		if (owner.roundsSelector.getEnabledState() == ButtonState.DISABLED) {
			// it is a STOP request...
			owner.runButton.setState(ButtonState.DISABLED);
			synchronized (owner.lock) {
				owner.stopRequested = true;
			}
			
		} else {
			// START...
			owner.roundsSelector.setEnabledState(ButtonState.DISABLED);
			owner.runButton.setLabel(Messages.translate("Stop[i18n]: Stop"));
			owner.saveButton.setState(ButtonState.ENABLED);  // allow to save copy of training
			
			// start the selected rounds
			Services.getScreen().schedule(new NextRoundTask(this));
		}
	}
}
