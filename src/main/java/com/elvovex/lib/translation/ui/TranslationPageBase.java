/*
 * Abstract translation page with a static key whose binding creates ManageSubmissions pages;
 * subclasses implement showTranslation to display a given LocaleCache.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.domain.cache.LocaleCache;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

/**
 * Base for the translation page.
 */
public abstract class TranslationPageBase extends Painter  {

	public static final Key factory = new SubmissionsPageFactory();
	
	protected TranslationPageBase(Resolver resolver) {
		super(resolver);
	}

	public abstract void showTranslation(LocaleCache locale);
	
}
