package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Key whose bindings create ImageResetPanel instances through a new builder each time.
 */
final class ImageResetType extends Key {

	@Override
	public Binding createBinding() {
	    return this.newBuilder();
	}

	public ImageResetBuilder newBuilder() {
		return new ImageResetBuilderImpl(this);
	}

}
