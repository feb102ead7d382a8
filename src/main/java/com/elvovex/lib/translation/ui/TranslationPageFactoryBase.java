/*
 * Fixes each page binding's key to TranslationPageBase.factory; getKey is final.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class TranslationPageFactoryBase implements Binding {

	@Override
	public final Key getKey() {
		return TranslationPageBase.factory;
	}

}
