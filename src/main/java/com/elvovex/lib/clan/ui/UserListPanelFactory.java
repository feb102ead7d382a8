package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/** Used to create an instance of the user panel from the Registry. */
final class UserListPanelFactory extends Key {

	@Override
	public Binding createBinding() {
		return createProvider();
	}

	public UserListPanelProviderBase createProvider() {
		return new UserListPanelProvider(this);
	}
	
}
