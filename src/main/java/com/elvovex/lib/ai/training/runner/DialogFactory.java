/*
 * Provides a GameInfoPanel through bind. Each call creates a new panel with an IconSet over the
 * icon source of AccountScreenHolder.getInstance(), and owner keeps the creating LoadingScreen.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.tournament.ui.AbstractGameInformationViewProvider;
import com.elvovex.lib.tournament.ui.GameInfoPanel;
import com.elvovex.lib.tournament.ui.IconSet;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class DialogFactory extends AbstractGameInformationViewProvider {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ DialogFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new GameInfoPanel(new IconSet(AccountScreenHolder.getInstance().getIconSource()));
	}
}
