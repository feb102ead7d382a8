/*
 * Binding that builds a new DetailItemPanelImpl under the given parent resolver each time bind is
 * called, so panels are never shared between binds.
 */
package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class DetailItemFactoryImpl extends ScreenTypeProvider {
	final DetailItemFactory outer;

	DetailItemFactoryImpl(DetailItemFactory outer) {
		this.outer = outer;
	}

	@Override
	public ScopedResolver bind(Resolver parent) {
		// The panel itself is returned as the scoped resolver, which compiles because the panel
		// type is a ScopedResolver.
		return createDetailsPanel(parent);
	}

	public DetailItemPanel createDetailsPanel(Resolver parent) {
		return new DetailItemPanelImpl(parent);
	}

}
