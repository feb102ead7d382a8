/*
 * Key behind ReleaseListContentBase.provider; createBinding returns a new ReleaseListProvider
 * holding this key each time.
 */
package com.elvovex.lib.about.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ReleaseListProviderFactory extends Key {

	@Override
	public Binding createBinding() {
		return createProvider();
	}
	
	public ReleaseListProviderBase createProvider() {
		return new ReleaseListProvider(this);
	}
	
}
