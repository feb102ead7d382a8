/*
 * Abstract painter refreshed through update with arrays of accounts and products; factory is the
 * key that resolves an InvoicesPanel through ProductsPanelFactory.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.inventory.Account;
import com.elvovex.lib.inventory.Product;

public abstract class ProductsPanel extends Painter {

	static public final Key factory = new ProductsPanelFactory();
	
	protected ProductsPanel(Resolver resources) {
		super(resources);
	}
	
	abstract public void update(Account[] accounts, Product[] products);

}
