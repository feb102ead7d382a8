package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Key for user links; each createProvider call returns a new PanelFactory.
 */
final class UserLinkFactory extends Key {

	@Override
	public Binding createBinding() {
		// create new instance of provider factory
		return newProvider();
	}
	
	// the provider creator
	public PanelFactoryBase newProvider() {
		// create a new instance
		return new PanelFactory(this);
	}
}
