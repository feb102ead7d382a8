package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Key for settings editors; each createProvider call returns a new provider.
 */
final class SettingsEditorFactory extends Key {

	@Override
	public Binding createBinding() {
		// create new instance of provider factory
		return newProvider();
	}
	
	// the provider creator
	public SettingsEditorProviderBase newProvider() {
		// create a new instance
		return new SettingsEditorProvider(this);
	}
}
