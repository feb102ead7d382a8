/*
 * Binding behind RaceGridBase.FACTORY. Each bind builds a new EventEnrollmentPanel, which is
 * itself the ScopedResolver returned.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class RaceGridViewFactory extends RaceGridViewFactoryBase {

	// owner ..

	final RaceGridFactory owner;
	
	RaceGridViewFactory(RaceGridFactory inOwner) {
		owner = inOwner;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		// A new grid is created per bind call, so no instance is shared.
		return createGrid(resolver);
	}

	public RaceGridBase createGrid(Resolver resolver) {
		return new EventEnrollmentPanel(resolver, null);
	}

}
