/*
 * Runs one join request for the game found in the pool. It passes the Participant and Category
 * from the wait-info pair, together with the scheduler's callback, to the session connection's
 * games service.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Scheduler;
import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.suid.Pair;

class JoinGameAction implements Scheduler {

	final PoolStatusTicker ticker;
	final Pair gameInfo;
	
	JoinGameAction(PoolStatusTicker ticker, Pair data) {
		this.ticker = ticker; 
		this.gameInfo = data;
	}
	
	@Override
	public void schedule(Callback callback) {
		// Each time the scheduler calls this it sends a fresh join request with the same pair, so
		// a repeated call repeats the join.
		ticker.view.session.getConnection().getGames().joinGame(callback, (Participant) gameInfo.getFirst(), (Category) gameInfo.getSecond());
	}

}
