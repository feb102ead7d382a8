/*
 * Abstract tournament host. Its FACTORY key resolves to a TournamentView through
 * TournamentViewFactory and TournamentViewProvider.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

abstract public class TournamentViewBase extends ViewHost {
	
	public static final Key FACTORY = new TournamentViewFactory();

	protected TournamentViewBase(Resolver r) {
		super(r);
	}
	
	abstract public void setTournament(PlayRoomHandle r);
		
}
