/*
 * Provides a BundleApprovalPanel through bind and creates a new panel on every call. The
 * LoadingScreen passed to the constructor is held in owner.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.b.f.g.ordering.BundleApprovalPanel;
import com.elvovex.lib.b.f.g.ordering.BundlePanelFactoryBase;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ImagePanelFactory extends BundlePanelFactoryBase {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ ImagePanelFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new BundleApprovalPanel();
	}
}
