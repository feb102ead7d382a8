/*
 * Delegates its view to a ProductsView, resolved from the registry by VIEW_TYPE when none is
 * given. showProducts asks that view to reload for the given account.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

public class ProductListController extends DelegatingView {

	@Override
	public ViewHost getDelegate() {
		return getListController();
	}

	public ProductListController() {
		// The resolved object is cast, so it must be a ProductsView.
		this( (ProductsView)REGISTRY.resolve(ProductsView.VIEW_TYPE) );
	}

	public ProductListController(ProductsView delegate) {
		super(delegate);
	}

	public ProductsView getListController() {
		return (ProductsView)super.getDelegate();
	}

	public void showProducts(Components account) {
		// reset UI
		getListController().update(account);
	}

}
