/*
 * Binding that creates a new PackBrowserPage for each resolver it is bound to. That page serves as
 * both the ItemRenderer and the returned ScopedResolver.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ItemRendererProvider extends ItemBinding {
	final ItemRendererFactory factory;
	ItemRendererProvider(ItemRendererFactory factory) { this.factory = factory; }
	@Override
	public ScopedResolver bind(Resolver r) {
		return this.create(r);
	}
	
	 public ItemRenderer create(Resolver r) {
	    return new PackBrowserPage(r);
	}
}
