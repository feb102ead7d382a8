/*
 * Binding that creates a new ControllerWindow, using the given resolver, on each bind call.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Resolver;

class ControllerWindowProvider extends ControllerWindowProviderBase {

	final ControllerWindowFactory factory;
	
	ControllerWindowProvider(ControllerWindowFactory factory) {
		this.factory = factory;
	}

	@Override
	public ControllerWindowBase bind(Resolver resolver) {
		return new ControllerWindow(resolver);
	}

}
