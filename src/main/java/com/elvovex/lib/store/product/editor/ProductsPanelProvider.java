/*
 * Binding for ProductsPanel.factory that answers each bind call with a new InvoicesPanel built on
 * the given resolver, so every bound scope gets its own panel.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ProductsPanelProvider extends ProductsPanelProviderBase {

	final ProductsPanelFactory factory;
	
	ProductsPanelProvider(ProductsPanelFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public ScopedResolver bind(Resolver resources) {
		return createPanel(resources);
	}

	/* Generation API */
	
	public ProductsPanel createPanel(Resolver resolver) {
		return new InvoicesPanel(resolver);
	}
	
}
