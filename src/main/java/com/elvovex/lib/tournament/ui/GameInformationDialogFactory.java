/*
 * Key for the game information dialog; each createBinding call returns a new
 * GameInformationDialogProvider holding this key.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class GameInformationDialogFactory extends Key {

	GameInformationDialogFactory() {
	}

	@Override
	public Binding createBinding() {
		return newProvider();
	}

	public AbstractGameInformationDialogProvider newProvider() {
		return new GameInformationDialogProvider(this);
	}
}
