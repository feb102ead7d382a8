/*
 * Waits for the start request to complete. On success it logs, sets pendingStatus to DELAY_INIT
 * and calls refreshStatus. On failure it passes the error to NetworkGameController.reportError.
 */
package com.elvovex.lib.game.director;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedListener;

class StartDoneListener extends ThreadedListener {

	final NetworkGameController world;
	
	StartDoneListener(NetworkGameController world) {
		this.world = world;
	}
	
	@Override
	public void doProgress(float progress) {
		// ignore
	}
	
	@Override
	public void doDone() {
		Log2.debug("Successfully started.");
		
		// okay, from here now initialize
		world.pendingStatus = DirectorState.DELAY_INIT;
		NetworkGameController.refreshStatus(world);
	}
	
	@Override
	public void doError(TaskException exception) {
		NetworkGameController.reportError(world, exception, true);
	}

}
