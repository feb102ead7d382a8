/*
 * Binding base whose final key is the shared FriendInvitePanelBase.factory.
 */
package com.elvovex.lib.tournament.ui;

public abstract class FriendInviteFactoryBase implements com.elvovex.lib.delegate.Binding {

	@Override
	public final com.elvovex.lib.delegate.Key getKey() {
		return FriendInvitePanelBase.factory;
	}
	
}
