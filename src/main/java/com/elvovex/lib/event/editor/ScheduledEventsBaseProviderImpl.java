/*
 * Provider that answers each bind on the scheduled-events key with a new ScheduledEventsView wired
 * to an inline title listener.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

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
		// The title listener posts the chosen game's text to the current account screen's messages.
		return new ScheduledEventsView(resolver, new ScheduleTextListener() {
			@Override
			public void setTitle(String title) {
				// The current SettingsHolder is looked up on each call rather than when the view
				// is built, so the text goes to whichever one is current at that moment.
				SettingsHolder.getCurrent().getUndoManager().getMessages().add(title);
			}
		});
	}
}
