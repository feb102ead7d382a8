/*
 * Binds a resolver by building a new SampleMarkupStyle over it, so every bind call yields a
 * separate style. The factory field keeps the key that created this provider.
 */
package com.elvovex.lib.markup.style;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class MarkupStyleProvider extends MarkupStyleProviderBase {

	final MarkupStyleFactory factory;
	
	MarkupStyleProvider(MarkupStyleFactory factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver base) {
		return createStyle(base);
	}
	
	public MarkupStyleBase createStyle(Resolver base) {
		return new SampleMarkupStyle(base);
	}
	
}
