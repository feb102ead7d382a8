/*
 * Delayed task, scheduled after game creation, that asks the coin store to update and discards the
 * result through a no-op listener.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.boot.schedule.DelayedTask;
import com.elvovex.lib.boot.schedule.Listener;

class CreateGameTimeoutTask extends DelayedTask {
	
	final CreateGameActionImpl action;
	
	CreateGameTimeoutTask(CreateGameActionImpl action, long delay) {
		super(delay);
		this.action = action;
	}
	
	@Override
	public void run() {
  	// Reads coinService from the controller when the task runs, not when it is scheduled.
  	action.coinService.getStore().update(Listener.NOOP, true);
	}

}
