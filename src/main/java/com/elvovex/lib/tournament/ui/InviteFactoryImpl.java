/*
 * Factory binding that answers each bind call by building a new InviteHandler on the given
 * resolver and returning it as the scoped resolver.
 */
package com.elvovex.lib.tournament.ui;

class InviteFactoryImpl extends InviteFactoryBase {

	final InviteFactory owner;

	InviteFactoryImpl(final InviteFactory owner) {
		super();
		this.owner = owner;
	}

	@Override
	public com.elvovex.lib.delegate.ScopedResolver bind(final com.elvovex.lib.delegate.Resolver resolver) {
		return createHandler(resolver);
	}
	
	public InviteHandlerBase createHandler(final com.elvovex.lib.delegate.Resolver resolver) {
		return new InviteHandler(resolver);
	}
	
}
