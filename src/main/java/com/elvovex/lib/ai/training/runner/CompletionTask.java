/*
 * Posted by runTraining when a run ends without the frame being closed. It puts the controls back
 * in their idle state and clears the stop, save and finish flags for the next run. It then shows a
 * dialog with the summary of the last finished round and where results were stored.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.DelayedTask;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.MessageType;

class CompletionTask extends DelayedTask {

	final TrainingRunnerPanel owner;
	final int completedRounds;
	final int lastRound;
	final boolean training;
	
	CompletionTask(TrainingRunnerPanel owner, int completedRounds, int lastRound, boolean training) {
		this.owner = owner;
		this.completedRounds = completedRounds;
		this.lastRound = lastRound;
		this.training = training;
	}
	
	@Override
	public void run() {
		// we are done, clean up state of UI
		owner.statusLabel.setText(Messages.translateFormat("CompletedXRounds[i18n]: Completed {0} Rounds", completedRounds));
		// Re-enabling the selector also switches RunButtonAction back to starting runs, because it
		// reads a disabled selector as a stop request.
		owner.roundsSelector.setEnabledState(ButtonState.ENABLED);
		owner.runButton.setLabel(Messages.translate("Run[i18n]: Run") + "...");
		owner.runButton.setState(ButtonState.ENABLED_HIGHLIGHTED);
		owner.saveButton.setState(ButtonState.DISABLED);
		
		// reset the flags
		owner.stopRequested = false;
		owner.saveRequested = false;
		owner.finished = false;
		
		// show statistics
		String message = owner.getSummary(lastRound, training) + "\n" + "{LINE}Storage{/LINE}:\n" +
				"Results have been saved to \"" + Services.getCatalog().getHandle("rec/").getPath2() + "\".";
		Ui.showDialog(MessageType.SUCCESS, Messages.translate("Results[i18n]: Results"), message);
	}	
}
