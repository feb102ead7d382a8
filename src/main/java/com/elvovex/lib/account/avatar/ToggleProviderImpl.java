/*
 * Binding made by ToggleFactory; each bind creates a new NotificationToggle.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ToggleProviderImpl extends ToggleProvider {

	final ToggleFactory factory;

	ToggleProviderImpl(ToggleFactory fh) {
		this.factory = fh;
	}

	@Override
	public ScopedResolver bind(Resolver scoped) {
		return this.createItem(scoped);
	}

	public ToggleBase createItem(Resolver scoped) {
		// Uses the no-argument constructor, so the toggle resolves through Registry.DEFAULT.
		return new NotificationToggle();
	}

}
