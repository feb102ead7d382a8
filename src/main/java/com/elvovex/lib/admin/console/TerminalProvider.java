/*
 * Binding that returns a new TerminalView for the given resolver on each bind call.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Resolver;

class TerminalProvider extends TerminalProviderBase {

	final TerminalFactory factory;
	
	TerminalProvider(TerminalFactory factory) {
		this.factory = factory;
	}

	@Override
	public TerminalBase bind(Resolver resolver) {
		return new TerminalView(resolver);
	}

}
