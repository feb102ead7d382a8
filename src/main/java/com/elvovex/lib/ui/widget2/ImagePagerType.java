/*
 * Key for image pagers; each createBinding call returns a new ImagePagerProvider holding this key.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ImagePagerType extends Key {
    @Override
	public Binding createBinding() {
		return createProvider();
	}
	
	public ImagePagerProviderBase createProvider() {
		return new ImagePagerProvider(this);
	}
	
}
