/*
 * List panel that PurchaseListController resolves through viewType. Implementations receive
 * parallel deadline and product arrays through setItems.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.inventory.Deadline;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

public abstract class PurchaseListPanel extends Painter {

	public static final Key viewType = new PurchaseListPanelType();

	protected PurchaseListPanel(Resolver resolver) {
		super(resolver);
	}

	/**
	 * Index i of both arrays describes one purchased item.
	 */
	public abstract void setItems(Deadline[] deadlines, Product[] products);

}
