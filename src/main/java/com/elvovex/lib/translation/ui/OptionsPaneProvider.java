/*
 * Binding for the OptionsPane key: binding it to a resolver creates a new OptionsPanel on that
 * resolver and returns it as the scoped resolver.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class OptionsPaneProvider extends OptionsPaneSource {

	private final OptionsPaneFactory owner;

	OptionsPaneProvider(OptionsPaneFactory owner) {
		this.owner = owner;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createOptionsPane(resolver);
	}

	public OptionsPane createOptionsPane(Resolver resolver) {
		return new OptionsPanel(resolver);
	}
	
}
