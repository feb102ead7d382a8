/*
 * Forwards game events from the pairings view to the presenter's current GameActionListener, each
 * event to a fixed listener method. Events are ignored while no listener is set. The listener is
 * read on every event, so a later setListener takes effect immediately.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.forum.model.Topic;

class TournamentPresenterListener implements GameListener {
	
	final TournamentPresenter owner;
	
	TournamentPresenterListener(TournamentPresenter owner) {
		this.owner = owner;
	}

	@Override
	public void onGameAdded(Topic tournament) {
		if (owner.listener != null) owner.listener.onGameOpen(tournament);
	}

	@Override
	public void onGameUpdated(Topic tournament, Message pairing) {
		if (owner.listener != null) owner.listener.onPairingOpen(tournament, pairing);
	}

	@Override
	public void onGameRemoved(Topic tournament) {
		if (owner.listener != null) owner.listener.onGameJoin(tournament);
	}

}
