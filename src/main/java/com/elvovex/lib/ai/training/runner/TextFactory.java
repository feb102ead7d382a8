/*
 * Registered by LoadingScreen.doDone; each bind creates a DefaultPanelPeer over whatever
 * SettingsHolder.getCurrent() returns at bind time, not at registration.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.account.avatar.DefaultPanelPeer;
import com.elvovex.lib.account.avatar.PanelPeerCreator;
import com.elvovex.lib.client.screen.SettingsHolder;

class TextFactory extends PanelPeerCreator {

	final LoadingScreen owner;

	TextFactory(LoadingScreen owner) {
		super();
		this.owner = owner;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return new DefaultPanelPeer(SettingsHolder.getCurrent());
	}
	
}
