/*
 * Binding that answers every bind call with a new LogsPanel for the given resolver, returned as a
 * ScopedResolver.
 */
package com.elvovex.lib.server.monitor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class LogPanelProvider extends LogPanelProviderBase {
	
	final LogPanelFactory factory;
	
	LogPanelProvider(LogPanelFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public ScopedResolver bind(Resolver context) {
		return createPanel(context);
	}
	
	public LogPanelBase createPanel(Resolver context) {
		return new LogsPanel(context);
	}
	
}
