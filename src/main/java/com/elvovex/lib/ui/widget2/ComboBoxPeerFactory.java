/*
 * Binding made by ComboBoxFactory; each bind creates a ComboBoxImpl on the parent resolver and
 * passes null for both icons.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ComboBoxPeerFactory extends ComboBoxPeerBase {

	final ComboBoxFactory factory;
	
	ComboBoxPeerFactory(ComboBoxFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public ScopedResolver bind(Resolver parent) {
		return createWidget(parent);
	}
	
	public ComboBoxBase createWidget(Resolver parent) {
		return new ComboBoxImpl(parent, null, null);
	}
	
}
