/*
 * Binding created by TextComponentType: each bind call builds a new TextPanel on the given parent
 * resolver, with no caching.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class TextComponentTypeBuilder extends TextComponentBuilder {

	final TextComponentType type;
	
	TextComponentTypeBuilder(TextComponentType type) {
		this.type = type;
	}
	
    @Override
	public ScopedResolver bind(Resolver parent) {
		return createTextComponent(parent);
	}

	public TextComponent createTextComponent(Resolver resolver) {
		return new TextPanel(resolver);
	}

}
