/*
 * Abstract host for a row showing one product, filled through update with the product and its
 * purchase deadline; factory is the key used to resolve an instance.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.inventory.Deadline;
import com.elvovex.lib.inventory.Product;

public abstract class ProductRowView extends ViewHost {

	static public final Key factory = new GenericPageFactory();
	
	/* Construction */
	
	protected ProductRowView(Resolver resources) {
		super(resources);
		
	}

	/* Mutation */
	
	public abstract void update(Deadline deadline, Product product);
	
}
