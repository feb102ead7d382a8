/*
 * Base class for product editors hosted as views, with FACTORY as their lookup key. Subclasses
 * load a product, accept a cash service and a change listener, and build a product from their
 * input, reporting invalid input as a TaskException.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.a.task.TaskException;

public abstract class ProductEditorBase extends ViewHost {

	public final static Key FACTORY = new ProductEditorFactory();

	protected ProductEditorBase(Resolver resolver) {
		super(resolver);
	}
	
	public abstract void setChangeListener(ChangeListener changeListener);
	
	public abstract void setCatalog(CashService cashService);
	
	public abstract void setProduct(Product product);
	
	public abstract Product createProduct() throws TaskException;	
	
}
