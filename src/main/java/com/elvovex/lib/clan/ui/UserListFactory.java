package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/** Used to create an instance of the user list from the Registry. */
final class UserListFactory extends Key {

	@Override
	public Binding createBinding() {
		return createProvider();
	}

	public UserListProviderBase createProvider() {
		return new UserListProvider(this);
	}
	
}
