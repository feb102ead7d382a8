/*
 * Key for ProductionBaseView whose binding is a new ProductionViewProvider on each call.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ProductionViewFactory extends Key
{
	public ProductionViewSource createProvider()
	{
		return new ProductionViewProvider(this);
	}

	@Override
	public Binding createBinding()
	{
		return createProvider();
	}
}
