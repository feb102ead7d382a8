/*
 * Binding that creates a new TextItemPanelImpl under the parent resolver on every bind call,
 * keeping the creating key in outer.
 */
package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class TextItemFactoryImpl extends TextItemFactoryBase {
	final TextItemFactory outer;

	TextItemFactoryImpl(TextItemFactory outer) {
		this.outer = outer;
	}

	@Override
	public ScopedResolver bind(Resolver parent) {
		// The new panel is returned directly as the scoped resolver.
		return createPanel(parent);
	}

	public TextItemPanel createPanel(Resolver parent) {
		return new TextItemPanelImpl(parent);
	}

}
