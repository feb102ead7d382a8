/*
 * Binding that answers bind with a new FriendsListPanel scoped under the parent resolver. Because
 * bind returns what createPanel returns, PanelBase must be a ScopedResolver.
 */
package com.elvovex.lib.boot.friends.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class PanelProvider extends ViewFactoryBase {
	final PanelFactory factory;

	PanelProvider(PanelFactory factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver parent) {
		return createPanel(parent);
	}
	
	/**
	 * Always builds a FriendsListPanel scoped under the given parent resolver.
	 */
	public PanelBase createPanel(Resolver parent) {
        return new FriendsListPanel(parent);
	}

}
