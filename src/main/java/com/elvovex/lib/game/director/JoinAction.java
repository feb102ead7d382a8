/*
 * When the join is confirmed, sets the controller's status to DELAY_JOIN and submits a join
 * request built by alterApplier to worldScheduler. A JoinCallback handles the outcome.
 */
package com.elvovex.lib.game.director;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.game.result.Summary;
import com.elvovex.lib.tournament.ui.JoinGameListener;

class JoinAction implements JoinGameListener {
	
	final NetworkGameController world;
	final String name;
	final Summary entry;
	
	JoinAction(NetworkGameController world, String name, Summary entry) {
		this.world = world;
		this.name = name;
		this.entry = entry;
	}
	
	@Override
	public void onConfirmed() {

		// set as currently joining
		world.setStatus(DirectorState.DELAY_JOIN);
		// join world
		Member human = (world.getGameSession().getWorld().getUserManager().isLoggedIn() ? world.getGameSession().getWorld().getUserManager().getIdentity() : null);
		String worldName = name;
		// The request carries the user, the entry's key (null when no entry was given), the
		// logged-in identity (null when nobody is logged in) and the stored name.
		world.worldScheduler.submit(
				new JoinCallback(this),
				world.alterApplier.createJoin(world.getGameSession().getWorld().getUserManager().getUser(), entry != null ? world.toKey(entry) : null, human, worldName),
				world.loadAsync);
	}
}
