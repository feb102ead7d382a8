/*
 * Key type for EventListView; createBinding returns a new provider that references this key.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class EventListViewType extends Key {
	
	@Override
	public Binding createBinding() {
		return create();
	}
	
	// CREATE //
	
	public EventListProviderBase create() {
		return new EventListViewProvider(this);
	}
	
}
