/*
 * Binding made by TrayIconFactory; each bind creates a new TrayIconItem.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class TrayIconProviderImpl extends TrayIconProvider {

	final TrayIconFactory factory;

	TrayIconProviderImpl(TrayIconFactory fh) {
		this.factory = fh;
	}

	@Override
	public ScopedResolver bind(Resolver scoped) {
		return this.createItem(scoped);
	}

	public TrayIconBase createItem(Resolver scoped) {
		// Unlike the toggle and menu providers, this one passes the bound resolver on to the view.
		return new TrayIconItem(scoped);
	}

}
