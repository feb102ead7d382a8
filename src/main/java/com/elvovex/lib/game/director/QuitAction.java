package com.elvovex.lib.game.director;

import com.elvovex.lib.tournament.ui.DisjoinListener;

/**
 * Listener that leaves the world asynchronously after the disjoin dialog finishes.
 */
class QuitAction implements DisjoinListener {
	final GameController2 world;
	
	QuitAction(GameController2 world) {
		this.world = world;
	}
	
	@Override
	public void onFinished() {
		
		// update status to leaving
		world.setStatus(DirectorState.DELAY_QUIT);
		
		// leave world async
		world.worldScheduler.submit(
				new QuitCallback(this),
				((GameController2)world).alterApplier.createKick(world.getHuman()),
				((GameController2)world).loadAsync);
	}
}
