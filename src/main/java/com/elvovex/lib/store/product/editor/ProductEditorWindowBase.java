/*
 * Abstract painter base for product editor windows; callers give it a ProductSelectionListener and
 * then a cash service session plus the product to edit.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

public abstract class ProductEditorWindowBase extends Painter {

	/**
	 * Resolving this key builds a ProductEditorWindow through ProductEditorCreator.
	 */
	public static final Key FACTORY = new ProductEditorWindowFactory();

	protected ProductEditorWindowBase(Resolver context) {
		super(context);
	}

	public abstract void setListener(ProductSelectionListener listener);

	/**
	 * ProductEditorWindow keeps the session for applying and disables its Apply button here.
	 */
	public abstract void setProduct(CashService session, Product product);

}
