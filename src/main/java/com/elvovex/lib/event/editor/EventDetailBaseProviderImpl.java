package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Each bind builds a new EventDetailView.
 */
class EventDetailBaseProviderImpl extends EventDetailBaseProvider {
	final EventDetailBaseFactory factory;

	EventDetailBaseProviderImpl(EventDetailBaseFactory factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createView(resolver);
	}

	public EventDetailBase createView(Resolver resolver) {
		// Built with a null icon set, which the constructor reads right away.
		return new EventDetailView(resolver, null);
	}
}
