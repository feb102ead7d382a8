/*
 * Factory binding that answers each bind call by building a new FriendInvitePanel on the given
 * resolver and returning it as the scoped resolver.
 */
package com.elvovex.lib.tournament.ui;

class FriendInviteFactoryImpl extends FriendInviteFactoryBase {

	final FriendInviteFactory owner;

	FriendInviteFactoryImpl(final FriendInviteFactory owner) {
		super();
		this.owner = owner;
	}

	@Override
	public com.elvovex.lib.delegate.ScopedResolver bind(final com.elvovex.lib.delegate.Resolver resolver) {
		return createHandler(resolver);
	}
	
	public FriendInvitePanelBase createHandler(final com.elvovex.lib.delegate.Resolver resolver) {
		return new FriendInvitePanel(resolver);
	}
	
}
