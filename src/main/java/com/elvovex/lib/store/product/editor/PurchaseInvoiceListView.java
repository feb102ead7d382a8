/*
 * Abstract view host for the invoice list. VIEW_TYPE is the key whose binding builds a
 * PurchaseInvoiceListPanel, and update receives parallel account and product arrays.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.inventory.Account;
import com.elvovex.lib.inventory.Product;

public abstract class PurchaseInvoiceListView extends ViewHost {

	public final static Key VIEW_TYPE = new PurchaseInvoiceListViewType();

	protected PurchaseInvoiceListView(Resolver resolver) {
		super(resolver);
	}

	public abstract void update(Account[] items, Product[] products);
	
}
