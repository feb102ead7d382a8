/*
 * Key for the quick game list model; its binding is a provider that builds QuickGameListModelImpl
 * instances.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class QuickGameListModelFactory extends Key {

	@Override
	public Binding createBinding() {
		return createProvider();
	}
	
	public QuickGameListProviderBase createProvider() {
		return new QuickGameListModelProvider(this);
	}
	
}
