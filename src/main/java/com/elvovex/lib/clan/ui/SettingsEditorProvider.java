/*
 * Binding created by SettingsEditorFactory that returns a new SettingsEditor on each bind, built
 * with the resolver it is bound with.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class SettingsEditorProvider extends SettingsEditorProviderBase {
	
	final SettingsEditorFactory factory;
	
	SettingsEditorProvider(SettingsEditorFactory factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return newSettingsEditor(resolver);
	}

	// factory method for the settings editor
	public SettingsEditorBase newSettingsEditor(Resolver resolver) {
		// create a new instance
		return new SettingsEditor(resolver);
	}
}
