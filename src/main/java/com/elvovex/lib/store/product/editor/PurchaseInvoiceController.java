/*
 * Controller for a single invoice row. It wraps a PurchaseInvoiceView, resolved from
 * DelegatingView.RESOLVER by default, as its delegate. setItem records the account and passes it
 * with its product to the view.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.inventory.Account;
import com.elvovex.lib.inventory.Product;

public class PurchaseInvoiceController extends DelegatingView {

	@Override
	public ViewHost getDelegate() {
		return getView();
	}
	
	public PurchaseInvoiceController() {
		this((PurchaseInvoiceView)DelegatingView.RESOLVER.resolve(PurchaseInvoiceView.VIEW_TYPE));
	}
	
	public PurchaseInvoiceController(PurchaseInvoiceView view) {
		super(view);
	}
	
	public PurchaseInvoiceView getView() {
		return (PurchaseInvoiceView)super.getDelegate();
	}
	
	private Account item;
	
	public void setItem(Account item, Product product) {
		this.item = item;
		getView().update(item, product);
	}
	
}
