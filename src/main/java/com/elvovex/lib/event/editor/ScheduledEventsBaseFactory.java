/*
 * Key behind ScheduledEventsBase.factory: each binding it creates is a new provider that builds
 * the scheduled-events view.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ScheduledEventsBaseFactory extends Key {
	@Override
	public Binding createBinding() {
		return createProvider();
	}

	public ScheduledEventsBaseProvider createProvider() {
		return new ScheduledEventsBaseProviderImpl(this);
	}
}
