/*
 * Abstract product view contract: implementations receive an action listener, the product with its
 * store, and an owned flag. factory is the key that resolves the default implementation through
 * ProductViewFactory.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.daemon.Components;

public abstract class ProductViewBase extends ViewHost {
	
	static public final Key factory = new ProductViewFactory();
	
	protected ProductViewBase(Resolver resolver) {
		super(resolver);
	}
	
	abstract public void setListener(ProductActionListener listener);
	
	abstract public void setProduct(Product product, Components store);
	
	abstract public void setOwned(boolean owned);

}
