/*
 * Key for image buttons; each createBinding call returns a new ImageButtonProvider holding this
 * key.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ImageButtonType extends Key {
    @Override
	public Binding createBinding() {
		return createProvider();
	}
	
	public ImageButtonProviderBase createProvider() {
		return new ImageButtonProvider(this);
	}
	
}
