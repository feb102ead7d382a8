/*
 * Action that calls tick on its owning NetworkGameController when run, the same call
 * OwnerUpdateTask makes.
 */
package com.elvovex.lib.game.director;

import com.elvovex.lib.boot.schedule.Action;

class OwnerStopTask implements Action {
	final NetworkGameController owner;

	OwnerStopTask(NetworkGameController owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.tick();
	}
	
}
