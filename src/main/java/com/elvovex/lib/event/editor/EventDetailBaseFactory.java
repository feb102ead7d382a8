/*
 * Key behind EventDetailBase.factory: each binding it creates is a new provider that builds the
 * detail view.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class EventDetailBaseFactory extends Key {
	@Override
	public Binding createBinding() {
		return createProvider();
	}

	public EventDetailBaseProvider createProvider() {
		return new EventDetailBaseProviderImpl(this);
	}
}
