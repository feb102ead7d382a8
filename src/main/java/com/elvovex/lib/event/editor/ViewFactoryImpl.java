package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Binding whose key is EventContentView.factory; each bind creates a new EventPanel.
 */
class ViewFactoryImpl extends ViewFactoryBase {

	// owner ..

	final SponsorViewFactory owner;
	
	ViewFactoryImpl(SponsorViewFactory inOwner) {
		owner = inOwner;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createView(resolver);
	}

	public EventContentView createView(Resolver resolver) {
		// The resolver passed in is not handed to the panel.
		return new EventPanel();
	}

}
