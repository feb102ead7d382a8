/*
 * Abstract friend invite panel host: the static key its factory is resolved under, plus setters
 * for a room handle or a game session.
 */
package com.elvovex.lib.tournament.ui;

public abstract class FriendInvitePanelBase extends com.elvovex.lib.delegate.ViewHost {

	/** Identifier for binding factory. */
	public static final com.elvovex.lib.delegate.Key factory = new FriendInviteFactory();
	
	protected FriendInvitePanelBase(final com.elvovex.lib.delegate.Resolver resolver) {
		super(resolver);
	}
	
	public abstract void setGameInvite(final com.elvovex.lib.game.store.GameSession game);

	public abstract void setGame(final com.elvovex.lib.game.store.PlayRoomHandle roomInstance);
	
}
