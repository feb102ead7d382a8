/*
 * Provides a MultiplayerGamesPanel through bind. Each call builds a new panel around TripleIcons
 * made from the triple icon source of AccountScreenHolder.getInstance(), and owner holds the
 * creating LoadingScreen.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.icon.TripleIcons;
import com.elvovex.lib.game.room.list.GamesListScreenHolder;
import com.elvovex.lib.game.room.list.MultiplayerGamesPanel;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ComboBoxFactory extends GamesListScreenHolder {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ ComboBoxFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new MultiplayerGamesPanel(new TripleIcons(AccountScreenHolder.getInstance().getTripleIconSource()));
	}
	
}
