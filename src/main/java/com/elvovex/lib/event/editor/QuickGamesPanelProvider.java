/*
 * Binding created by QuickGamesPanelFactory. Each bind call returns a new QuickGamesPanel, built
 * with the resolver passed to bind.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class QuickGamesPanelProvider extends QuickGamesPanelProviderBase {

	final QuickGamesPanelFactory owner;
	
	QuickGamesPanelProvider(QuickGamesPanelFactory owner) {
		this.owner = owner;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createPanel(resolver);
	}
	
	public QuickGamesPanelModel createPanel(Resolver resolver) {
		return new QuickGamesPanel(resolver);
	}
	
}
