/*
 * Binding created by ImageResetType: binding it to a parent resolver builds a new ImageResetPanel
 * on that resolver.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ImageResetBuilderImpl extends ImageResetBuilder {

	final ImageResetType type;
	
	ImageResetBuilderImpl(ImageResetType type) {
		this.type = type;
	}
	
    @Override
	public ScopedResolver bind(Resolver parent) {
		// Each bind call returns a fresh panel, and nothing is cached.
		return createImageReset(parent);
	}

	public ImageResetBase createImageReset(Resolver resolver) {
		return new ImageResetPanel(resolver, null);
	}

}
