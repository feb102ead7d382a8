/*
 * Key whose createBinding returns a new StatusPanelProvider that keeps this key.
 */
package com.elvovex.lib.server.monitor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class StatusPanelFactory extends Key {
	
	@Override
	public Binding createBinding() {
		return create();
	}
	
	public StatusPanelProviderBase create() {
		return new StatusPanelProvider(this);
	}
	
}
