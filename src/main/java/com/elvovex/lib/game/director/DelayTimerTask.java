/*
 * Delayed task that, once its delay has passed, calls delayElapsed on the owning
 * NetworkGameController.
 */
package com.elvovex.lib.game.director;

import com.elvovex.lib.boot.schedule.DelayedTask;

class DelayTimerTask extends DelayedTask {
	final NetworkGameController owner;

	DelayTimerTask(NetworkGameController owner, long delay) {
		super(delay);
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.delayElapsed();
	}
	
}
