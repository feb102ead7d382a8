/*
 * Turns the rounds selector choice into a call to runTraining, which blocks until the run ends.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.schedule.DelayedTask;

class NextRoundTask extends DelayedTask {

	final RunButtonAction runAction;
	
	NextRoundTask(RunButtonAction runAction) {
		this.runAction = runAction;
	}
	
	@Override
	public void run() {
		int rounds;
		boolean training;
		// Indices 0 to 99 are the plain "Rounds: 1..100" entries. Index 105 is training entry 6:
		// 105 + 1 - 100 = 6, giving 6 × stepsPerRound rounds.
		if (runAction.owner.roundsSelector.getSelectedIndex() < 100) {
			// normal round trainings
			rounds = runAction.owner.roundsSelector.getSelectedIndex() + 1;
			training = false;
			
		} else {
			// full trainings-rounds
			int factor = runAction.owner.roundsSelector.getSelectedIndex() + 1 - 100;
			rounds = factor*runAction.owner.stepsPerRound;
			training = true;
		}
		
		runAction.owner.runTraining(rounds, training);
	}
	
}
