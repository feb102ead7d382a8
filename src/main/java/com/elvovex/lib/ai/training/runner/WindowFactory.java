/*
 * Provides a DownloadRequiredDialog through bind and creates a new dialog on every call. The
 * LoadingScreen given to the constructor is held in owner.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.b.f.g.ordering.BundleReviewFactoryBase;
import com.elvovex.lib.b.f.g.ordering.DownloadRequiredDialog;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class WindowFactory extends BundleReviewFactoryBase {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ WindowFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new DownloadRequiredDialog();
	}
}
