/*
 * Binds ProductionBaseView by building a new EventEditorDialog on each bind call, handing it the
 * resolver that bind received.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ProductionViewProvider extends ProductionViewSource
{
	final ProductionViewFactory factory;
	
	ProductionViewProvider(ProductionViewFactory factory)
	{
		this.factory = factory;
	}
	
	public ProductionBaseView createView(Resolver resolver)
	{
		return new EventEditorDialog(resolver);
	}
	@Override
	public ScopedResolver bind(Resolver resolver)
	{
		return createView(resolver);
	}
}
