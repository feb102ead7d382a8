/*
 * Key behind RevisionsPageBase.provider; each createBinding call returns a fresh
 * RevisionsPageProvider holding this key.
 */
package com.elvovex.lib.about.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class RevisionsProvider extends Key {

	@Override
	public Binding createBinding() {
		return createProvider();
	}
	
	public RevisionsProviderBase createProvider() {
		return new RevisionsPageProvider(this);
	}
	
}
