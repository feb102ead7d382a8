/*
 * Concrete promo page binding: bind goes through createPage, which builds a new ProductSearchView
 * on the given resolver.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class PromoPageFactoryProviderImpl extends PromoPageFactoryProvider {

    final PromoPageFactory owner;
    
    PromoPageFactoryProviderImpl(PromoPageFactory owner) {
    	this.owner = owner;
    }
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return this.createPage(resolver);
	}

	public PromoPage createPage(Resolver resolver) {
		return new ProductSearchView(resolver);
	}

}
