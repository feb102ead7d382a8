/*
 * Provides a MatchSettingsPanelImpl through bind. Each call builds a new panel with an IconSet
 * over the icon source of AccountScreenHolder.getInstance(), and owner keeps the creating
 * LoadingScreen.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.game.room.list.GameScreenType;
import com.elvovex.lib.game.room.list.MatchSettingsPanelImpl;
import com.elvovex.lib.tournament.ui.IconSet;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class TextFieldFactory extends GameScreenType {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ TextFieldFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new MatchSettingsPanelImpl(new IconSet(AccountScreenHolder.getInstance().getIconSource()));
	}
}
