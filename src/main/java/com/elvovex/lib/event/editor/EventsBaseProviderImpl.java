/*
 * Provider that answers each bind on the events key with a new PoolMatchmakerScreen built on the
 * given resolver.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class EventsBaseProviderImpl extends EventsBaseProvider {
	final EventsBaseFactory factory;

	EventsBaseProviderImpl(EventsBaseFactory factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createView(resolver);
	}

	public EventsBase createView(Resolver resolver) {
		return new PoolMatchmakerScreen(resolver);
	}
}
