/*
 * Abstract guide page whose static factory key resolves to a TranslationGuidePage through
 * TranslationGuideCreator; subclasses accept a Components bundle through setBundle.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

/**
 * Base for the translation guide.
 */
public abstract class TranslationGuideBase extends Painter  {

	public static final Key factory = new TranslationGuideFactory();
	
	protected TranslationGuideBase(Resolver resolver) {
		super(resolver);
	}

	public abstract void setBundle(Components bundle);
	
}
