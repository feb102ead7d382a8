/*
 * Abstract view host for one invoice row. VIEW_TYPE is the key whose binding builds a
 * PurchaseInvoicePanel, and update receives an account with its product, or a null account to
 * clear the row.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.inventory.Account;
import com.elvovex.lib.inventory.Product;

public abstract class PurchaseInvoiceView extends ViewHost {

	public final static Key VIEW_TYPE = new PurchaseInvoiceViewType();
	
	protected PurchaseInvoiceView(Resolver resolver) {
		super(resolver);
	}
	
	public abstract void update(Account account, Product product);
	
}
