/*
 * Binding base whose final getKey ties every subclass to EventsBase.factory.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class EventsBaseProvider implements Binding {

	@Override
	public final Key getKey() {
		return EventsBase.factory;
	}
}
