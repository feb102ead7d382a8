/*
 * Abstract enrollment host. TournamentView resolves its FACTORY key into an EnrollmentView, and
 * EnrollmentViewHolder hands it the room.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

abstract public class EnrollmentViewBase extends ViewHost {

	public static final Key FACTORY = new EnrollmentViewFactory();

	protected EnrollmentViewBase(Resolver r) {
		super(r);
	}
	
	abstract public void setTournament(PlayRoomHandle r);
	
}
