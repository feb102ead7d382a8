/*
 * Binding made by TextAreaFactory; each bind creates a new TextAreaImpl on the parent resolver and
 * returns it as the scoped resolver.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class TextAreaPeerFactory extends TextAreaPeerBase {

	final TextAreaFactory factory;
	
	TextAreaPeerFactory(TextAreaFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public ScopedResolver bind(Resolver parent) {
		return createWidget(parent);
	}
	
	public TextAreaBase createWidget(Resolver parent) {
		return new TextAreaImpl(parent);
	}
	
}
