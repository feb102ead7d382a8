/*
 * Binding for the admin page key; each bind call creates a new RebootPanel through its no-argument
 * constructor, which uses Registry.DEFAULT rather than the resolver passed in.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class AdminPageFactory extends AdminPageTypeBase {
	final AdminPageType outer;

	AdminPageFactory(final AdminPageType outer) {
		super();
		this.outer = outer;
	}

	@Override
	public ScopedResolver bind(final Resolver resolver) {
		return this.createPage(resolver);
	}

	public RebootPage createPage(final Resolver resolver) {
		return new RebootPanel();
	}
}
