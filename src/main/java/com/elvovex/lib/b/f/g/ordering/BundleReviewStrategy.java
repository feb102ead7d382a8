/*
 * Binding for BundleReviewPanel.FACTORY that answers each bind with a new DownloadRequiredDialog
 * on the given resolver.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class BundleReviewStrategy extends BundleReviewFactoryBase {

	final BundleReviewFactory factory;
	
	BundleReviewStrategy(BundleReviewFactory factory) {
		super();
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createView(resolver);
	}
	
	public BundleReviewPanel createView(Resolver resolver) {
		return new DownloadRequiredDialog(resolver);
	}
		
}
