/*
 * Binding for EventListView.factory whose bind builds a new EventListPanel from the given
 * resolver; factory keeps the key type that created it.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class EventListViewProvider extends EventListProviderBase {
	
	// CONSTRUCTION //
	
	final EventListViewType factory;
	
	EventListViewProvider(EventListViewType factory) {
		this.factory = factory;
	}
	
	// CREATE //
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return create(resolver);
	}
	
	public EventListView create(Resolver resolver) {
		return new EventListPanel(resolver);
	}

}
