/*
 * Binding created by ImageViewType: each bind call builds a new ImageViewPanel on the given parent
 * resolver, with no caching.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ImageViewFactoryImpl extends ImageViewFactory {

	final ImageViewType type;
	
	ImageViewFactoryImpl(ImageViewType type) {
		this.type = type;
	}
	
    @Override
	public ScopedResolver bind(Resolver parent) {
		return createImageView(parent);
	}

	public ImageViewBase createImageView(Resolver resolver) {
		return new ImageViewPanel(resolver);
	}

}
