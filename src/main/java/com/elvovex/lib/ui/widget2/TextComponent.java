/*
 * Abstract text view host with a shared key, TextComponentType, whose binding builds TextPanel
 * instances; subclasses supply setText.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * A generic text type view component.
 */
public abstract class TextComponent extends ViewHost {

	public static final Key type = new TextComponentType();
	
	protected TextComponent(Resolver resolver) {
		super(resolver);
	}

	public abstract void setText(CharSequence text);
	
}
