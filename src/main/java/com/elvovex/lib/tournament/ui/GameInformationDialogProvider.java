/*
 * Binding that answers bind by building a new GameInformationPanel on the given resolver; that
 * panel is itself the returned ScopedResolver.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class GameInformationDialogProvider extends AbstractGameInformationDialogProvider {

	final GameInformationDialogFactory factory;

	GameInformationDialogProvider(GameInformationDialogFactory factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver context) {
		return createDialog(context);
	}

	public AbstractGameInformationDialog createDialog(Resolver resolver) {
		return new GameInformationPanel(resolver);
	}
}
