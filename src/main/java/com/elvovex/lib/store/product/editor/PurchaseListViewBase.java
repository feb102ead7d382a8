/*
 * List content that PurchaseScreen resolves through viewType and wraps in a ProductListHost.
 * setItems takes parallel deadline and product arrays.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.inventory.Deadline;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

public abstract class PurchaseListViewBase extends ViewHost {

	public static final Key viewType = new PurchaseListViewType();

	protected PurchaseListViewBase(Resolver resolver) {
		super(resolver);
	}

	/**
	 * deadlines[i] pairs with products[i].
	 */
	public abstract void setItems(Deadline[] deadlines, Product[] products);

}
