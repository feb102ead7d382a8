/*
 * Registered by LoadingScreen.doDone; unlike most sibling factories, it passes the resolver it is
 * bound with straight into a new SettingsPanel, one per bind call.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.account.avatar.MenuFactoryBase;
import com.elvovex.lib.account.avatar.SettingsPanel;
import com.elvovex.lib.client.screen.SettingsHolder;

class GameFactory extends MenuFactoryBase {	
	
	final LoadingScreen owner;

	GameFactory(LoadingScreen owner) {
		super();
		this.owner = owner;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return new SettingsPanel(resolver);
	}
	
}
