package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.game.reward.Tournament;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Wraps a round view and hands it the room as soon as it is built.
 */
class TournamentRoundsHolder extends DelegatingView {

	public TournamentRoundsHolder(RoundViewBase view, PlayRoomHandle r) {
		super(view);
		view.setTournament(r);
	}
	
	@Override
	public ViewHost getDelegate() {
		return getView();
	}
	
	public RoundViewBase getView() {
		return (RoundViewBase)super.getDelegate();
	}

	/**
	 * Rooms whose type kind is Tournament.TYPE get this holder (a listed room is never canceled);
	 * null is rejected.
	 */
	public static boolean accepts(PlayRoomHandle r) {
		return r != null && 
			r.getRoomInfo().getTopicForum().getKind() == Tournament.TYPE;
	}


}
