/*
 * Binding for the settings view key. Each bind builds a new ProfileSettingsForm on the given
 * resolver, and overriding createForm changes what bind returns.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ProfileSettingsFormProvider extends AbstractProfileSettingsProvider {
	final ProfileSettingsViewFactory owner;

	ProfileSettingsFormProvider(final ProfileSettingsViewFactory owner) {
		this.owner = owner;
	}

	public ProfileSettingsView createForm(Resolver resolver) {
		return new ProfileSettingsForm(resolver);
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createForm(resolver);
	}
	
}
