/*
 * Provides a PairingsView through bind. Each call builds a new view around an IconSet over the
 * icon source of AccountScreenHolder.getInstance(), and owner keeps the creating LoadingScreen.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.tournament.ui.IconSet;
import com.elvovex.lib.tournament.ui.PairingsView;
import com.elvovex.lib.tournament.ui.ViewFactoryBase;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class CheckBoxFactory extends ViewFactoryBase {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ CheckBoxFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new PairingsView(new IconSet(AccountScreenHolder.getInstance().getIconSource()));
	}
}
