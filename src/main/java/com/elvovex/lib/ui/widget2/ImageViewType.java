/*
 * Key for the image view; each createBinding call returns a new ImageViewFactoryImpl that makes
 * ImageViewPanel instances.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ImageViewType extends Key {

	@Override
	public Binding createBinding() {
	    return this.newBuilder();
	}

	public ImageViewFactory newBuilder() {
		return new ImageViewFactoryImpl(this);
	}

}
