/*
 * Binding for ProfileScreenFactory, built on MandateDialogFactoryBase, that returns a new
 * ClanRolePanel on each bind and does not use the resolver argument.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class SettingsEditorProviderImpl extends MandateDialogFactoryBase {
	
	final ProfileScreenFactory factory;
	
	SettingsEditorProviderImpl(ProfileScreenFactory factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return newView(resolver);
	}

	public ProfileEditorScreen newView(Resolver resolver) {
		// create a new instance
		return new ClanRolePanel();
	}
}
