package com.elvovex.lib.tournament.ui;

/**
 * Delegating view over the friend-invite panel, which is resolved through its factory key.
 */
public class InviteView extends com.elvovex.lib.delegate.DelegatingView {

	@Override
	public com.elvovex.lib.delegate.ViewHost getDelegate() {
		return getView();
	}
		
	/** The general constructor to attach the target player world. */
	public InviteView(final com.elvovex.lib.game.store.GameSession target) {
		// Resolves the panel from the shared resolver, then attaches the session.
		this((FriendInvitePanelBase)resolver.resolve(FriendInvitePanelBase.factory), target);
	}

	public InviteView(final FriendInvitePanelBase delegate, final com.elvovex.lib.game.store.GameSession target) {
		this(delegate);
		delegate.setGameInvite(target);
	}
	
	/** Convenience constructor to attach the target player world. */
	public InviteView(final com.elvovex.lib.game.store.PlayRoomHandle game) {
		this((FriendInvitePanelBase)resolver.resolve(FriendInvitePanelBase.factory), game);
	}

	public InviteView(final FriendInvitePanelBase delegate, final com.elvovex.lib.game.store.PlayRoomHandle game) {
		this(delegate);
		delegate.setGame(game);
	}
	
	private InviteView(final FriendInvitePanelBase delegate) {
		super(delegate);
	}

	/** Returns the delegate for this window. */
	public FriendInvitePanelBase getView() {
		return (FriendInvitePanelBase)super.getDelegate();
	}

	/** Create an in-game invite widget. If invite cannot be done returns an empty view. */
	public static com.elvovex.lib.gui.component.Element createInvite(final com.elvovex.lib.game.store.GameSession game) {
		// When the friends panel is offline an empty element is returned, so callers can always
		// append the result.
		if (com.elvovex.lib.boot.friends.ui.FriendsPanel.isOnline()) {
			return new InviteView(game);
		} else {
			// friends are not online - don't create invite widget...
			return com.elvovex.lib.ui.Ui.createSpacer(0);
		}
	}

	/** Create an in-game invite widget. If invite cannot be done returns an empty view. */
	public static com.elvovex.lib.gui.component.Element createInvite(final com.elvovex.lib.game.store.PlayRoomHandle game) {
		if (com.elvovex.lib.boot.friends.ui.FriendsPanel.isOnline()) {
			return new InviteView(game);
		} else {
			// friends are not online - don't create invite widget...
			return com.elvovex.lib.ui.Ui.createSpacer(0);
		}
	}
	
	
	
}
