/*
 * Binding for translation pages that returns a new MainPanel on every bind call. The panel is
 * built with its no-argument constructor.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class TranslationPageSupplier extends TranslationPageProvider {

	// parent
	final TranslationPageFactory factory;
	
	TranslationPageSupplier(TranslationPageFactory factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createPage(resolver);
	}
	
	public TranslationPage createPage(Resolver resolver) {
		return new MainPanel();
	}	
	
}
