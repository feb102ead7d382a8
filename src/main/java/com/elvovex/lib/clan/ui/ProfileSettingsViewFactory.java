/*
 * Key whose binding is a new ProfileSettingsFormProvider, which in turn builds ProfileSettingsForm
 * views.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ProfileSettingsViewFactory extends Key {

	@Override
	public Binding createBinding() {
		return createProvider();
	}

	public AbstractProfileSettingsProvider createProvider() {
		return new ProfileSettingsFormProvider(this);
	}
	
}
