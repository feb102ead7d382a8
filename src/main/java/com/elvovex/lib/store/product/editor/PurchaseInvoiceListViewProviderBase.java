package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Base for invoice-list bindings that fixes the key to PurchaseInvoiceListView.VIEW_TYPE; getKey
 * is final.
 */
public abstract class PurchaseInvoiceListViewProviderBase implements Binding {

	@Override
	public final Key getKey() {
		return PurchaseInvoiceListView.VIEW_TYPE;
	}
	
}
