/*
 * Reacts to the runner frame's action by setting finished under the panel lock. runTraining then
 * leaves its loops and skips the completion dialog.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.ui.select.SingleSelectListener;

class FinishListener implements SingleSelectListener {

	final TrainingRunnerPanel owner;
	
	FinishListener(TrainingRunnerPanel owner) {
		this.owner = owner;
	}
	
    @Override
    public void update() {
    	// make clean exit
		synchronized (owner.lock) {
			owner.finished = true;
		}
    }
}
