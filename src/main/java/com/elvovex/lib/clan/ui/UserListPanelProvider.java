package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/** Used to create an instance of the user panel from the registry. */
class UserListPanelProvider extends UserListPanelProviderBase {

	final UserListPanelFactory factory;
	
	UserListPanelProvider(UserListPanelFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createPanel(resolver);
	}
	
	/**
	 * The resolver is not used; the panel is always built with Registry.DEFAULT.
	 */
	public UserListPanelBase createPanel(Resolver resolver) {
		return new UserListPanel();
	}
	
}
