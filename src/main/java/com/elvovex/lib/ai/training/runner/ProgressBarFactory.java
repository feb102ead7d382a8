/*
 * Provides a SavedGamePanel through bind. Each call creates a new panel with an IconSet over the
 * icon source of AccountScreenHolder.getInstance(), and owner keeps the creating LoadingScreen.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.tournament.ui.SavedGamePanel;
import com.elvovex.lib.tournament.ui.IconSet;
import com.elvovex.lib.tournament.ui.SavedGameViewProvider;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ProgressBarFactory extends SavedGameViewProvider {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ ProgressBarFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new SavedGamePanel(new IconSet(AccountScreenHolder.getInstance().getIconSource()));
	}
}
