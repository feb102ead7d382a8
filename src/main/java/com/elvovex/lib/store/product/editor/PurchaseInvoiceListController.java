/*
 * Controller for the invoice list. It wraps a PurchaseInvoiceListView, resolved by default from
 * DelegatingView.RESOLVER, and setItems passes the account and product arrays straight to that
 * view.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.inventory.Account;
import com.elvovex.lib.inventory.Product;

public class PurchaseInvoiceListController extends DelegatingView {
	
	@Override
	public ViewHost getDelegate() {
		return getView();
	}
	
	public PurchaseInvoiceListController() {
		this((PurchaseInvoiceListView)DelegatingView.RESOLVER.resolve(PurchaseInvoiceListView.VIEW_TYPE));
	}
	
	public PurchaseInvoiceListController(PurchaseInvoiceListView view) {
		super(view);
	}
	
	public PurchaseInvoiceListView getView() {
		return (PurchaseInvoiceListView)super.getDelegate();
	}
	
	public void setItems(Account[] accounts, Product[] product) {
		getView().update(accounts, product);
	}
	
}
