/*
 * Binding that answers bind by creating a RedoTurnPanel on the given resolver; that panel is
 * itself the returned ScopedResolver.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class RedoPanelProvider extends AbstractRedoPanelProvider {

	final RedoPanelFactory factory;

	RedoPanelProvider(RedoPanelFactory factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver context) {
		return createPanel(context);
	}

	public AbstractTurnPanel createPanel(Resolver resolver) {
		return new RedoTurnPanel(resolver);
	}
}
