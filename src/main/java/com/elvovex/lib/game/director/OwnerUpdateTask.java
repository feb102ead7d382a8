package com.elvovex.lib.game.director;

import com.elvovex.lib.boot.schedule.Action;

/**
 * Scheduled action that advances the owner by one tick.
 */
class OwnerUpdateTask implements Action {
	final GameController2 owner;

	OwnerUpdateTask(GameController2 owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.tick();
	}
	
}
