/*
 * Abstract base for screens that host product content. VIEW_TYPE is the key whose binding builds a
 * ProductsAndBargainsScreen, and update refills the screen for a context.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.daemon.Components;

public abstract class ProductsScreen extends Painter {

	public final static Key VIEW_TYPE = new ProductsScreenType();
	
	protected ProductsScreen(Resolver resolver) {
		super(resolver);
	}
	
	public abstract void update(Components context);
	
}
