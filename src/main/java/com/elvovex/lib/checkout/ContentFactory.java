/*
 * Key that binds payment content: each call creates a new DefaultContentProvider, which in turn
 * builds the content view.
 */
package com.elvovex.lib.checkout;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ContentFactory extends Key {
	@Override
	public Binding createBinding() {
		return createProvider();
	}
	
	
	public ContentProviderBase createProvider() {
		return new DefaultContentProvider(this);
	}
	
}
