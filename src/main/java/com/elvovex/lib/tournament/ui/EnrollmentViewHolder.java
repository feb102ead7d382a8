package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.game.reward.League;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Wraps an enrollment view and hands it the room as soon as it is built.
 */
class EnrollmentViewHolder extends DelegatingView {

	public EnrollmentViewHolder(EnrollmentViewBase view, PlayRoomHandle r) {
		super(view);
		view.setTournament(r);
	}
	
	@Override
	public ViewHost getDelegate() {
		return getView();
	}
	
	public EnrollmentViewBase getView() {
		return (EnrollmentViewBase)super.getDelegate();
	}
	
	/**
	 * Rooms whose type kind is League.TYPE get this holder (a listed room is never canceled); null is rejected.
	 */
	public static boolean accepts(PlayRoomHandle r) {
		return r != null && 
			r.getRoomInfo().getTopicForum().getKind() == League.TYPE;
	}

}
