/*
 * Provides a PackBrowserPage through bind, a new page for each call. Owner stores the
 * LoadingScreen given at construction.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.b.f.g.ordering.PackBrowserPage;
import com.elvovex.lib.b.f.g.ordering.ItemBinding;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class LabelFactory extends ItemBinding {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ LabelFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new PackBrowserPage();
	}
}
