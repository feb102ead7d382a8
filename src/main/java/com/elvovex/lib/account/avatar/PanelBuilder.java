/*
 * Binding that builds a TimerPanel from a resolver, with no components, context, state or text
 * layout.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class PanelBuilder extends PanelBuilderBase {

	final PanelFactory owner;

	PanelBuilder(PanelFactory owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver locator) {
		// The returned BasePanel serves as the ScopedResolver for this binding.
		return createPanel(locator);
	}

	public BasePanel createPanel(Resolver locator) {
		return new TimerPanel(locator, null, null, null, null);
	}

}
