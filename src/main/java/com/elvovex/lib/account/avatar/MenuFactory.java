/*
 * Binding held by SettingsFactory. Each bind call creates a new SettingsPanel with its no-argument
 * constructor and returns it as the scoped resolver.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Binding that creates the settings panel.
 */
class MenuFactory extends MenuFactoryBase {
	
	final SettingsFactory owner;
	
	MenuFactory(SettingsFactory settingsFactory) {
		this.owner = settingsFactory;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createPanel(resolver);
	}

	public SettingsPanelBase createPanel(Resolver resolver) {
		return new SettingsPanel();
	}

}
