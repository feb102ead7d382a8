/*
 * Factory binding that answers each bind call by building a new BroadcastPanel on the given
 * resolver and returning it as the scoped resolver.
 */
package com.elvovex.lib.tournament.ui;

class BroadcastFactoryImpl extends BroadcastFactoryBase {

	final BroadcastFactory owner;

	BroadcastFactoryImpl(final BroadcastFactory owner) {
		super();
		this.owner = owner;
	}

	@Override
	public com.elvovex.lib.delegate.ScopedResolver bind(final com.elvovex.lib.delegate.Resolver resolver) {
		return createHandler(resolver);
	}
	
	public BroadcastPanelBase createHandler(final com.elvovex.lib.delegate.Resolver resolver) {
		return new BroadcastPanel(resolver);
	}
	
}
