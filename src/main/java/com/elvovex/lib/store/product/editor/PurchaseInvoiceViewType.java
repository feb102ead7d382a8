/*
 * Key behind PurchaseInvoiceView.VIEW_TYPE; each createBinding returns a new
 * PurchaseInvoiceViewProvider holding this key.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class PurchaseInvoiceViewType extends Key {

	@Override
	public Binding createBinding() {
		return newProvider();
	}
	
	public PurchaseInvoiceViewProviderBase newProvider() {
		return new PurchaseInvoiceViewProvider(this);
	}
	
}
