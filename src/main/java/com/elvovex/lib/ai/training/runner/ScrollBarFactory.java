/*
 * Provides an ImageViewPanel through bind and constructs a new panel per call. Owner keeps the
 * LoadingScreen given to the constructor.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.ui.widget2.ImageViewFactory;
import com.elvovex.lib.ui.widget2.ImageViewPanel;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ScrollBarFactory extends ImageViewFactory {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ ScrollBarFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new ImageViewPanel();
	}
}
