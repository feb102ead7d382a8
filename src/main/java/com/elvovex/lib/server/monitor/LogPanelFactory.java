/*
 * Key whose createBinding returns a new LogPanelProvider that keeps this key.
 */
package com.elvovex.lib.server.monitor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class LogPanelFactory extends Key {
	
	@Override
	public Binding createBinding() {
		return createProvider();
	}
	
	public LogPanelProviderBase createProvider() {
		return new LogPanelProvider(this);
	}
	
}
