/*
 * Answer handler for the start dialog: option 0 starts the game through the join panel's listener,
 * and cancel or any other option does nothing.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.common.ui.Callback;

class StartConfirmListener implements Callback {

	final StartAction parent;

	StartConfirmListener(StartAction parent) {
		this.parent = parent;
	}

	@Override
	public void onCancel() {
		// nothing
	}

	@Override
	public void onSelect(int option) {
		if (option == 0) {
			// we start the game
			parent.panel.listener.startGame();
		} else {
			// nothing
		}
	}

}
