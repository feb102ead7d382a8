/*
 * Key held in TranslationGuideBase.factory; each createBinding call makes a fresh
 * TranslationGuideCreator that keeps a reference to this key.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Factory creating the translation guide.
 */
final class TranslationGuideFactory extends Key {

	@Override
	public Binding createBinding() {
		return createProvider();
	}
	
	public TranslationGuideFactoryBase createProvider() {
		return new TranslationGuideCreator(this);
	}
	
}
