package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Key for the clan presenter; it is its own binding, and each bind creates a new ClanPanel.
 */
final class ClanPresenterFactory extends Key implements Binding {

	@Override
	public Binding createBinding() {
		return this;
	}

	@Override
	public Key getKey() {
		return ClanPresenter.factory;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return new ClanPanel(resolver);
	}

}
