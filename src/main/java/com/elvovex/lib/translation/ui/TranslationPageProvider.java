/*
 * Binding base whose key is always TranslationPage.factory, leaving bind to subclasses.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class TranslationPageProvider implements Binding {

	@Override
	public final Key getKey() {
		return TranslationPage.factory;
	}
	
}
