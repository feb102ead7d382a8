/*
 * Binding base whose getKey is final, so every subclass binds under EventDetailBase.factory.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class EventDetailBaseProvider implements Binding {

	@Override
	public final Key getKey() {
		return EventDetailBase.factory;
	}
}
