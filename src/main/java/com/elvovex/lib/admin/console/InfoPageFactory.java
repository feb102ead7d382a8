/*
 * Binding for InfoPage.pageType; each bind call creates a new ServerInfoPanel through its
 * no-argument constructor.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class InfoPageFactory extends InfoPageTypeBase {
	final InfoPageType outer;

	InfoPageFactory(final InfoPageType outer) {
		super();
		this.outer = outer;
	}

	@Override
	public ScopedResolver bind(final Resolver resolver) {
		return this.createPage(resolver);
	}

	public InfoPage createPage(final Resolver resolver) {
		return new ServerInfoPanel();
	}
}
