/*
 * Binding for PurchaseInvoiceListView.VIEW_TYPE whose bind builds a new PurchaseInvoiceListPanel
 * on each call; the type field keeps the key that created this provider.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class PurchaseInvoiceListViewProvider extends PurchaseInvoiceListViewProviderBase {

	final PurchaseInvoiceListViewType type;
	
	PurchaseInvoiceListViewProvider(PurchaseInvoiceListViewType type) {
		this.type = type;
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createView(resolver);
	}
	
	public PurchaseInvoiceListView createView(Resolver resolver) {
		return new PurchaseInvoiceListPanel();
	}
	
}
