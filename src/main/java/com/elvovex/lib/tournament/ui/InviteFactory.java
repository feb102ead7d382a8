/*
 * Binding key whose binding is a factory that builds invite handlers.
 */
package com.elvovex.lib.tournament.ui;

final class InviteFactory extends com.elvovex.lib.delegate.Key {

	@Override
	public com.elvovex.lib.delegate.Binding createBinding() {
		return this.createFactory();
	}
	
	public InviteFactoryBase createFactory() {
		return new InviteFactoryImpl(this);
	}

}
