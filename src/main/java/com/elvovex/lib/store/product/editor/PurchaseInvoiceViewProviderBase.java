/*
 * Base for invoice-row bindings that fixes the key to PurchaseInvoiceView.VIEW_TYPE; getKey is
 * final.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class PurchaseInvoiceViewProviderBase implements Binding {

	@Override
	public final Key getKey() {
		return PurchaseInvoiceView.VIEW_TYPE;
	}
	
}
