/*
 * Binding for EventInformationView.factory that builds a new EventInformationPanel from the
 * resolver passed to bind. It keeps the key type that created it in factory.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class EventInformationViewProvider extends EventInformationProviderBase {
	
	// CONSTRUCTION //
	
	final EventInformationViewType factory;
	
	EventInformationViewProvider(EventInformationViewType factory) {
		this.factory = factory;
	}
	
	// CREATE //
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		// The panel itself is returned as the ScopedResolver.
		return create(resolver);
	}
	
	public EventInformationView create(Resolver resolver) {
		return new EventInformationPanel(resolver);
	}

}
