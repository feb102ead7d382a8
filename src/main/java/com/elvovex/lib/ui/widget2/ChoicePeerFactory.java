/*
 * Binding made by ChoiceFactory; each bind creates a new ChoiceImpl on the parent resolver and
 * returns it as the scoped resolver.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ChoicePeerFactory extends ChoicePeerBase {

	final ChoiceFactory factory;
	
	ChoicePeerFactory(ChoiceFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public ScopedResolver bind(Resolver parent) {
		return createWidget(parent);
	}
	
	public ChoiceBase createWidget(Resolver parent) {
		return new ChoiceImpl(parent);
	}
	
}
