package com.elvovex.lib.game.director;

import com.elvovex.lib.boot.schedule.Action;

/**
 * Its run only calls owner.tick(), the same as OwnerUpdateTask.
 */
class OwnerStopTask implements Action {
	final GameController2 owner;

	OwnerStopTask(GameController2 owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.tick();
	}
	
}
