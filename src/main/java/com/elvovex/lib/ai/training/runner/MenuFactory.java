/*
 * Registered by LoadingScreen.doDone; each bind creates a UserProfilePanel wired to a new
 * MenuListener, which routes the panel's messages back through this factory to the loading
 * screen's logo text.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.clan.ui.UserProfilePanel;
import com.elvovex.lib.clan.ui.LoaderProvider;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class MenuFactory extends LoaderProvider {
	
	final LoadingScreen owner;
	
	MenuFactory(LoadingScreen owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return new UserProfilePanel(new MenuListener(this));
	}
	
}
