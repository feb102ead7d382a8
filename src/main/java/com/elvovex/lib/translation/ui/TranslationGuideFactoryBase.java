/*
 * Fixes each guide binding's key to TranslationGuideBase.factory; getKey is final.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class TranslationGuideFactoryBase implements Binding {

	@Override
	public final Key getKey() {
		return TranslationGuideBase.factory;
	}

}
