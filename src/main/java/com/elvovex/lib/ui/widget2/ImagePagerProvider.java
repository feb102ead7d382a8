/*
 * Binding that builds an ImagePagerImpl for the resolver it is bound to; bind returns whatever the
 * public, overridable newPager creates.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ImagePagerProvider extends ImagePagerProviderBase {

	final ImagePagerType type;
	
	ImagePagerProvider(ImagePagerType key) {
		this.type = key;
	}
	
	@Override
	public ScopedResolver bind(Resolver registry) {
		return newPager(registry);
	}
	
	public ImagePagerBase newPager(Resolver registry) {
		return new ImagePagerImpl(registry);
	}
	
}
