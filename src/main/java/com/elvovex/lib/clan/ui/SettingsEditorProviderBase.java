package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/** Provider-creator for a SettingsEditor instance. */
public abstract class SettingsEditorProviderBase implements Binding {

	/**
	 * Final, so every subclass stays bound to the one settings editor key.
	 */
	@Override
	public final Key getKey() {
		// always return the registered key
		return SettingsEditorBase.FACTORY;
	}
}
