/*
 * Provides a JobDetailPanel through bind. Each call builds a new panel with an IconSet over the
 * icon source of AccountScreenHolder.getInstance(), and owner keeps the creating LoadingScreen.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.event.editor.JobDetailPanel;
import com.elvovex.lib.event.editor.JobDetailViewSource;
import com.elvovex.lib.tournament.ui.IconSet;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class MenuBarFactory extends JobDetailViewSource {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ MenuBarFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new JobDetailPanel(new IconSet(AccountScreenHolder.getInstance().getIconSource()));
	}
}
