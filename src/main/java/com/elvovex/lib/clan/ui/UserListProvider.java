package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/** Used to create an instance of the user list from the registry. */
class UserListProvider extends UserListProviderBase {

	final UserListFactory factory;
	
	UserListProvider(UserListFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createList(resolver);
	}
	
	/**
	 * The resolver is not used; the list is always built with Registry.DEFAULT.
	 */
	public UserListBase createList(Resolver resolver) {
		return new UserListController();
	}
	
}
