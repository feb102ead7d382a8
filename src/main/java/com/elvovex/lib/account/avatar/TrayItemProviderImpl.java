/*
 * Binding made by TrayItemFactory; each bind returns a new FullscreenPanel.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class TrayItemProviderImpl extends TrayItemProvider {

	final TrayItemFactory factory;

	TrayItemProviderImpl(TrayItemFactory fh) {
		this.factory = fh;
	}

	@Override
	public ScopedResolver bind(Resolver scoped) {
		return this.createItem(scoped);
	}

	public TrayItem createItem(Resolver scoped) {
		// FullscreenPanel is built with no arguments, so the resolver passed to bind is not used.
		return new FullscreenPanel();
	}

}
