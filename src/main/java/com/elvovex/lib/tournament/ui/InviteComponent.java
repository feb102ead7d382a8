/*
 * Delegating view that resolves a tournament view host and attaches a room handle to it. canInvite
 * reports whether the enrollment or the rounds holder accepts the game.
 */
package com.elvovex.lib.tournament.ui;

public class InviteComponent extends com.elvovex.lib.delegate.DelegatingView {
	
	@Override
	public com.elvovex.lib.delegate.ViewHost getDelegate() {
		return getController();
	}
	
	public InviteComponent(final com.elvovex.lib.game.store.PlayRoomHandle game) {
		// Resolves the host by the FACTORY key and casts it; the game is attached only after the
		// superclass constructor has taken the delegate.
		this((TournamentViewBase)resolver.resolve(TournamentViewBase.FACTORY), game);
	}

	public InviteComponent(final TournamentViewBase derived, final com.elvovex.lib.game.store.PlayRoomHandle game) {
		super(derived);
		derived.setTournament(game);
	}

	/** Returns the delegate for this window. */
	public TournamentViewBase getController() {
		return (TournamentViewBase)super.getDelegate();
	}

	public static boolean canInvite(final com.elvovex.lib.game.store.PlayRoomHandle game) {
		return EnrollmentViewHolder.accepts(game) || TournamentRoundsHolder.accepts(game);
	}

}
