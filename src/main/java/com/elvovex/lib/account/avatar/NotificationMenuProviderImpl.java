/*
 * Binding made by NotificationMenuFactory; each bind creates a new NotificationMenuImpl view.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class NotificationMenuProviderImpl extends NotificationMenuProvider {

	final NotificationMenuFactory factory;

	NotificationMenuProviderImpl(NotificationMenuFactory fh) {
		this.factory = fh;
	}

	@Override
	public ScopedResolver bind(Resolver scoped) {
		return this.createItem(scoped);
	}

	public NotificationMenuBase createItem(Resolver scoped) {
		// Uses the no-argument constructor, so the view resolves through Registry.DEFAULT.
		return new NotificationMenuImpl();
	}

}
