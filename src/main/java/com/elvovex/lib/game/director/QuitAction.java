/*
 * When disjoining finishes, sets the status to DELAY_QUIT and submits a kick request for the
 * current human to worldScheduler, with QuitCallback handling the outcome.
 */
package com.elvovex.lib.game.director;

import com.elvovex.lib.tournament.ui.DisjoinListener;

class QuitAction implements DisjoinListener {
	final NetworkGameController world;
	
	QuitAction(NetworkGameController world) {
		this.world = world;
	}
	
	@Override
	public void onFinished() {
		
		// update status to leaving
		world.setStatus(DirectorState.DELAY_QUIT);
		
		// leave world async
		world.worldScheduler.submit(
				new QuitCallback(this),
				world.alterApplier.createKick(world.getHuman()),
				world.loadAsync);
	}
}
