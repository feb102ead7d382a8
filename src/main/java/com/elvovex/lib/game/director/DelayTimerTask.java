package com.elvovex.lib.game.director;

import com.elvovex.lib.boot.schedule.DelayedTask;

/**
 * Calls owner.delayElapsed() once the given delay has passed.
 */
class DelayTimerTask extends DelayedTask {
	final GameController2 owner;

	DelayTimerTask(GameController2 owner, long delay) {
		super(delay);
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.delayElapsed();
	}
	
}
