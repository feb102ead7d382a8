/*
 * Action that forwards each run to tick on its NetworkGameController, exactly as OwnerStopTask
 * does.
 */
package com.elvovex.lib.game.director;

import com.elvovex.lib.boot.schedule.Action;

class OwnerUpdateTask implements Action {
	final NetworkGameController owner;

	OwnerUpdateTask(NetworkGameController owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.tick();
	}
	
}
