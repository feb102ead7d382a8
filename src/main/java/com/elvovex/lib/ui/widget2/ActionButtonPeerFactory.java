/*
 * Binding created by ActionButtonFactory; each bind builds a new ActionButtonImpl on the parent
 * resolver and returns it as the scoped resolver.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ActionButtonPeerFactory extends ActionButtonPeerBase {

	final ActionButtonFactory factory;
	
	ActionButtonPeerFactory(ActionButtonFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public ScopedResolver bind(Resolver parent) {
		return createWidget(parent);
	}
	
	public ActionButtonBase createWidget(Resolver parent) {
		return new ActionButtonImpl(parent);
	}
	
}
