/*
 * Binding that answers bind by creating a GameInfoPanel on the given resolver; that view is itself
 * the returned ScopedResolver.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class GameInformationViewProvider extends AbstractGameInformationViewProvider {

	final GameInformationViewFactory factory;

	GameInformationViewProvider(GameInformationViewFactory factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver context) {
		return createView(context);
	}

	public GameInformationView createView(Resolver resolver) {
		return new GameInfoPanel(resolver);
	}
}
