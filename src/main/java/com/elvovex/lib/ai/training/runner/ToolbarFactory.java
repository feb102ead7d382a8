/*
 * Provides a BundleListView through bind and constructs a new view per call. The LoadingScreen
 * given at construction is kept in owner.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.b.f.g.ordering.BundleListProviderBase;
import com.elvovex.lib.b.f.g.ordering.BundleListView;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ToolbarFactory extends BundleListProviderBase {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ ToolbarFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new BundleListView();
	}
}
