/*
 * Base binding for settings views; the final getKey ties every subclass to
 * ProfileSettingsView.FACTORY.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class AbstractProfileSettingsProvider implements Binding {

	@Override
	public final Key getKey() {
		return ProfileSettingsView.FACTORY;
	}
	
}
