/*
 * Binding base whose final key is the shared InviteHandlerBase.factory.
 */
package com.elvovex.lib.tournament.ui;

public abstract class InviteFactoryBase implements com.elvovex.lib.delegate.Binding {

	@Override
	public final com.elvovex.lib.delegate.Key getKey() {
		return InviteHandlerBase.factory;
	}
	
}
