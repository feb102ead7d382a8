/*
 * Key behind CreditsPageBase.provider; each createBinding call returns a fresh CreditsPageProvider
 * holding this key.
 */
package com.elvovex.lib.about.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class CreditsProvider extends Key {

	@Override
	public Binding createBinding() {
		return createProvider();
	}
	
	public CreditsProviderBase createProvider() {
		return new CreditsPageProvider(this);
	}
	
}
