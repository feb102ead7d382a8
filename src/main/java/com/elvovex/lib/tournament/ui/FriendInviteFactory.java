/*
 * Binding key whose binding is a factory that builds friend invite panels.
 */
package com.elvovex.lib.tournament.ui;

final class FriendInviteFactory extends com.elvovex.lib.delegate.Key {

	@Override
	public com.elvovex.lib.delegate.Binding createBinding() {
		return this.createFactory();
	}
	
	public FriendInviteFactoryBase createFactory() {
		return new FriendInviteFactoryImpl(this);
	}

}
