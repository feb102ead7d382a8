/*
 * Binding key whose binding is a factory that builds broadcast panels.
 */
package com.elvovex.lib.tournament.ui;

final class BroadcastFactory extends com.elvovex.lib.delegate.Key {

	@Override
	public com.elvovex.lib.delegate.Binding createBinding() {
		return this.createFactory();
	}
	
	public BroadcastFactoryBase createFactory() {
		return new BroadcastFactoryImpl(this);
	}

}
