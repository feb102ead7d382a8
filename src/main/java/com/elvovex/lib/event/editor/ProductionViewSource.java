/*
 * Base for bindings of ProductionBaseView; the final getKey ties each subclass to
 * ProductionBaseView.FACTORY.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ProductionViewSource implements Binding
{
	@Override
	public final Key getKey()
	{
		return ProductionBaseView.FACTORY;
	}
}
