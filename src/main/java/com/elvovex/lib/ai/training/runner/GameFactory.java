package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.client.core.shell.account.avatar.SettingsFactoryBase;
import com.elvovex.lib.client.core.shell.account.avatar.SettingsPanel;
import com.elvovex.lib.client.screen.SettingsHolder;

/**
 * Supplies settings panels bound to the settings that are current when create is called.
 */
class GameFactory extends SettingsFactoryBase {	
	
	final LoadingScreen owner;

	GameFactory(LoadingScreen owner) {
		super();
		this.owner = owner;
	}

	@Override
	public ScopedResolver create(Resolver resolver) {
		// Each panel uses the settings holder current at this moment, so later holder changes do
		// not reach panels already created.
		SettingsPanel panel = new SettingsPanel(SettingsHolder.getCurrent());
		return panel;
	}
	
}
