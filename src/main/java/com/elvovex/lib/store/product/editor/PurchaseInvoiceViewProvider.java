/*
 * Binding for PurchaseInvoiceView.VIEW_TYPE whose bind builds a new PurchaseInvoicePanel on each
 * call; the type field keeps the key that created this provider.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class PurchaseInvoiceViewProvider extends PurchaseInvoiceViewProviderBase {

	final PurchaseInvoiceViewType type;
	
	PurchaseInvoiceViewProvider(PurchaseInvoiceViewType type) {
		this.type = type;
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createView(resolver);
	}
	
	public PurchaseInvoiceView createView(Resolver resolver) {
		return new PurchaseInvoicePanel(null);
	}
	
}
