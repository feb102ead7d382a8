/*
 * Base binding whose final getKey ties every subclass to EventListView.factory.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class EventListProviderBase implements Binding {

	@Override
	public final Key getKey() {
		return EventListView.factory;
	}
	
}
