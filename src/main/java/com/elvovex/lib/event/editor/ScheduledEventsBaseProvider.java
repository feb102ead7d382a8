/*
 * Binding base whose final getKey ties every subclass to ScheduledEventsBase.factory.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ScheduledEventsBaseProvider implements Binding {

	@Override
	public final Key getKey() {
		return ScheduledEventsBase.factory;
	}
}
