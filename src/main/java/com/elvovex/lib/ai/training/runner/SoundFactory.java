/*
 * Registered by LoadingScreen.doDone; each bind returns a new LoginPanel built with no arguments,
 * so neither the resolver nor the owning loading screen shapes it.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.account.avatar.LoginPanel;
import com.elvovex.lib.account.avatar.AbstractAccountScreenFactory;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class SoundFactory extends AbstractAccountScreenFactory {
	
	final LoadingScreen owner;
	
	SoundFactory(LoadingScreen owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return new LoginPanel();
	}
	
}
