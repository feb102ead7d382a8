/*
 * Binding made by ButtonFactory; bind passes the parent resolver to createWidget, which returns a
 * new SpinnerPicker typed as a PageComponent.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ButtonPeerFactory extends ComponentFactory {

	final ButtonFactory factory;
	
	ButtonPeerFactory(ButtonFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public ScopedResolver bind(Resolver parent) {
		return createWidget(parent);
	}
	
	public PageComponent createWidget(Resolver parent) {
		return new SpinnerPicker(parent);
	}
	
}
