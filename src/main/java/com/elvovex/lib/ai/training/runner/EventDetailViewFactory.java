/*
 * Supplies the event detail view for a loading screen. Each bind creates a new EventDetailView
 * whose IconSet is built from the icons held by the current AccountScreenHolder instance at bind
 * time.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.event.editor.EventDetailView;
import com.elvovex.lib.event.editor.EventDetailBaseProvider;
import com.elvovex.lib.tournament.ui.IconSet;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class EventDetailViewFactory extends EventDetailBaseProvider {

	final LoadingScreen owner;

	EventDetailViewFactory(LoadingScreen owner) {
		this.owner = owner;
	}

	@Override
	public ScopedResolver bind(Resolver context) {
		return new EventDetailView(new IconSet(AccountScreenHolder.getInstance().getIcons()));
	}

}
