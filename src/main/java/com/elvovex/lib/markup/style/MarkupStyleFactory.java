/*
 * The key stored as MarkupStyleBase.DEFAULT. Each call to createBinding returns a new
 * MarkupStyleProvider tied to this key.
 */
package com.elvovex.lib.markup.style;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class MarkupStyleFactory extends Key {

	@Override
	public Binding createBinding() {
		return createProvider();
	}
	
	public MarkupStyleProviderBase createProvider() {
		return new MarkupStyleProvider(this);
	}
	
}
