/*
 * Binding that answers every bind call with a new ServerStatusPanel for the given resolver,
 * returned as a ScopedResolver.
 */
package com.elvovex.lib.server.monitor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class StatusPanelProvider extends StatusPanelProviderBase {
	
	final StatusPanelFactory factory;
	
	StatusPanelProvider(StatusPanelFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public ScopedResolver bind(Resolver context) {
		return create(context);
	}
	
	public StatusPanelBase create(Resolver context) {
		return new ServerStatusPanel(context);
	}
	
}
