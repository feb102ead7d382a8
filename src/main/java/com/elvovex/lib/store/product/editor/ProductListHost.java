/*
 * DelegatingView whose delegate is a PurchaseListViewBase, resolved by its view type when none is
 * given. loadProducts passes the deadline and product arrays to that view's setItems.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.inventory.Deadline;
import com.elvovex.lib.inventory.Product;

public class ProductListHost extends DelegatingView {

	public ProductListHost() {
		this((PurchaseListViewBase)resolver.resolve(PurchaseListViewBase.viewType));
	}
	
	public ProductListHost(PurchaseListViewBase listView) {
		super(listView);
	}
	
	@Override
	public ViewHost getDelegate() {
		return getController();
	}
	
	public PurchaseListViewBase getController() {
		// Casts super's delegate, so the getDelegate override does not recurse.
		return (PurchaseListViewBase) super.getDelegate();
	}
	
	public void loadProducts(Deadline[] deadlines, Product[] products) {
		getController().setItems(deadlines, products);
	}
	
}
