package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Each bind builds a new ScheduledEventsView.
 */
class ScheduledEventsBaseProviderImpl extends ScheduledEventsBaseProvider {
	final ScheduledEventsBaseFactory factory;

	ScheduledEventsBaseProviderImpl(ScheduledEventsBaseFactory factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createView(resolver);
	}

	public ScheduledEventsBase createView(Resolver resolver) {
		// Built with no title listener, so the handler's setTitle call has no target in this view.
		return new ScheduledEventsView(resolver, null);
	}
}
