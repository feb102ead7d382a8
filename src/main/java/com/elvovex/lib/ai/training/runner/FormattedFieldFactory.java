/*
 * Provides a PackInfoView through bind. Each call builds a new view with an IconSet over the icon
 * source of AccountScreenHolder.getInstance(), and owner keeps the creating LoadingScreen.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.event.editor.PackInfoProviderBase;
import com.elvovex.lib.event.editor.PackInfoView;
import com.elvovex.lib.tournament.ui.IconSet;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class FormattedFieldFactory extends PackInfoProviderBase {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ FormattedFieldFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new PackInfoView(new IconSet(AccountScreenHolder.getInstance().getIconSource()));
	}
}
