/*
 * Key whose binding is a new SettingsEditorProviderImpl, returned as a MandateDialogFactoryBase.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ProfileScreenFactory extends Key {

	@Override
	public Binding createBinding() {
		return createView();
	}

	public MandateDialogFactoryBase createView() {
		return new SettingsEditorProviderImpl(this);
	}
	
}
