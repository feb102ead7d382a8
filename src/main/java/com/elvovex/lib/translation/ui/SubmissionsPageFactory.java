/*
 * Key for the submissions page; createBinding returns a TranslationPageCreator that builds a
 * ManageSubmissions for each resolver it binds.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Factory creating the translation page.
 */
final class SubmissionsPageFactory extends Key {

	@Override
	public Binding createBinding() {
		return createProvider();
	}
	
	public TranslationPageFactoryBase createProvider() {
		return new TranslationPageCreator(this);
	}
	
}
