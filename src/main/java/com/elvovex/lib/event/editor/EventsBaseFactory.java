/*
 * Key behind EventsBase.factory: each binding it creates is a new provider whose bind builds the
 * events view.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class EventsBaseFactory extends Key {
	@Override
	public Binding createBinding() {
		return createProvider();
	}

	public EventsBaseProvider createProvider() {
		return new EventsBaseProviderImpl(this);
	}
}
