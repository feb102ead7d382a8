/*
 * Provider that answers a bind on the event-detail key with a new EventDetailView built on the
 * given resolver.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.tournament.ui.IconSet;

class EventDetailBaseProviderImpl extends EventDetailBaseProvider {
	final EventDetailBaseFactory factory;

	EventDetailBaseProviderImpl(EventDetailBaseFactory factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		// Each bind call builds a fresh view through createView, so two binds give two separate
		// views.
		return createView(resolver);
	}

	public EventDetailBase createView(Resolver resolver) {
		// Built with the account screen's icon set, which the constructor reads right away.
		return new EventDetailView(resolver, new IconSet(AccountScreenHolder.getInstance().getIcons()));
	}
}
