/*
 * Provides a SinglePlayerPanel through bind. Each call builds a new panel around TripleIcons made
 * from the triple icon source of AccountScreenHolder.getInstance(), and owner holds the creating
 * LoadingScreen.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.icon.TripleIcons;
import com.elvovex.lib.game.room.list.MainMenuScreenHolder;
import com.elvovex.lib.game.room.list.SinglePlayerPanel;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class RadioButtonFactory extends MainMenuScreenHolder {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ RadioButtonFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new SinglePlayerPanel(new TripleIcons(AccountScreenHolder.getInstance().getTripleIconSource()));
	}
	
}
