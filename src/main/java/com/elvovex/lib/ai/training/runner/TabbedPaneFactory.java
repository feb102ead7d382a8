/*
 * Provides a GameDetailsPanel through bind. Each call builds a new panel with Icons over the game
 * icon source of AccountScreenHolder.getInstance(), and owner keeps the creating LoadingScreen.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.tournament.ui.GameDetailsPanel;
import com.elvovex.lib.tournament.ui.GameDetailsTypeBase;
import com.elvovex.lib.tournament.ui.Icons;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class TabbedPaneFactory extends GameDetailsTypeBase {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ TabbedPaneFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new GameDetailsPanel(new Icons(AccountScreenHolder.getInstance().getGameIconSource()));
	}
}
