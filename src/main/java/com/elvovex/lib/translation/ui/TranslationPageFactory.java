/*
 * Binding key for translation pages; each createBinding call returns a new TranslationPageSupplier
 * tied to this key.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class TranslationPageFactory extends Key {

	@Override
	public Binding createBinding() {
		return createProvider();
	}

	public TranslationPageProvider createProvider() {
		return new TranslationPageSupplier(this);
	}
	
}
