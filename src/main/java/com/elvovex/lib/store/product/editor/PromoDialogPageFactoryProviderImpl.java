/*
 * Concrete promo dialog binding: bind forwards to createPage, which builds a new
 * PromoGeneratorPage on the given resolver, so each binding gets its own page.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class PromoDialogPageFactoryProviderImpl extends PromoDialogPageFactoryProvider {

    final PromoDialogPageFactory owner;
    
    PromoDialogPageFactoryProviderImpl(PromoDialogPageFactory owner) {
    	this.owner = owner;
    }
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return this.createPage(resolver);
	}

	public PromoDialogPage createPage(Resolver resolver) {
		return new PromoGeneratorPage(resolver);
	}

}
