/*
 * Provides an ImagePagerImpl through bind and constructs a new instance each call. Owner keeps the
 * LoadingScreen given at construction.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.ui.widget2.ImagePagerImpl;
import com.elvovex.lib.ui.widget2.ImagePagerProviderBase;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ImageIconFactory extends ImagePagerProviderBase {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ ImageIconFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new ImagePagerImpl();
	}
}
