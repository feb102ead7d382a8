/*
 * Abstract view host for a product list, located through VIEW_TYPE, whose binding builds a
 * ProductListPanel; subclasses refill themselves in update.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;

public abstract class ProductsView extends ViewHost {

	public final static Key VIEW_TYPE = new ProductsViewType();
	
	protected ProductsView(Resolver resolver) {
		super(resolver);
	}
	
	public abstract void update(Components context);
	
}
