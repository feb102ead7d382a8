/*
 * Binding that answers each bind call with a new selector panel.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class SelectorPanelFactoryImpl extends SelectorPanelFactoryBase {
	
	final SelectorPanelFactory factory;
	
	SelectorPanelFactoryImpl(SelectorPanelFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public ScopedResolver bind(Resolver r) {
		return createSelectorPanel(r);
	}
	
	public SelectorPanelBase createSelectorPanel(Resolver r) {
		// A fresh FriendSelectorPanel on each call; it builds against Registry.DEFAULT whatever
		// resolver bind received.
		return new FriendSelectorPanel();
	}
	
}
