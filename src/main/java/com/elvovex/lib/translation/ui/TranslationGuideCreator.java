/*
 * Binding for the guide key: bind builds a new TranslationGuidePage on the given resolver, and
 * getKey, inherited from TranslationGuideFactoryBase, reports TranslationGuideBase.factory.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class TranslationGuideCreator extends TranslationGuideFactoryBase {

	final TranslationGuideFactory factory;
	
	TranslationGuideCreator(TranslationGuideFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createPage(resolver);
	}
	
	public TranslationGuideBase createPage(Resolver resolver) {
		return new TranslationGuidePage(resolver);
	}
	
}
