/*
 * Binding for the page key: bind returns a new ManageSubmissions built on the given resolver,
 * typed as TranslationPageBase by createPage.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class TranslationPageCreator extends TranslationPageFactoryBase {

	final SubmissionsPageFactory factory;
	
	TranslationPageCreator(SubmissionsPageFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createPage(resolver);
	}

	public TranslationPageBase createPage(Resolver resolver) {
		return new ManageSubmissions(resolver);
	}
	
}
