/*
 * Key for the game information view; each createBinding call returns a new
 * GameInformationViewProvider holding this key.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class GameInformationViewFactory extends Key {

	GameInformationViewFactory() {
	}

	@Override
	public Binding createBinding() {
		return newProvider();
	}

	public AbstractGameInformationViewProvider newProvider() {
		return new GameInformationViewProvider(this);
	}
}
