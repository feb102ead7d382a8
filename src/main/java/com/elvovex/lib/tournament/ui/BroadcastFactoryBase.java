/*
 * Binding base whose final key is the shared BroadcastPanelBase.factory.
 */
package com.elvovex.lib.tournament.ui;

public abstract class BroadcastFactoryBase implements com.elvovex.lib.delegate.Binding {

	@Override
	public final com.elvovex.lib.delegate.Key getKey() {
		return BroadcastPanelBase.factory;
	}
	
}
