package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Key behind PurchaseInvoiceListView.VIEW_TYPE; each createBinding returns a new
 * PurchaseInvoiceListViewProvider holding this key.
 */
final class PurchaseInvoiceListViewType extends Key {

	@Override
	public Binding createBinding() {
		return newProvider();
	}
	
	public PurchaseInvoiceListViewProviderBase newProvider() {
		return new PurchaseInvoiceListViewProvider(this);
	}
	
}
