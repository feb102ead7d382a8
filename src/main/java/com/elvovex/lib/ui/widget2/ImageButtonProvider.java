/*
 * Binding that builds an ImageButton for the resolver it is bound to; bind returns whatever the
 * public, overridable newImageButton creates.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ImageButtonProvider extends ImageButtonProviderBase {

	final ImageButtonType type;
	
	ImageButtonProvider(ImageButtonType key) {
		this.type = key;
	}
	
	@Override
	public ScopedResolver bind(Resolver registry) {
		return newImageButton(registry);
	}
	
	public ImageButtonBase newImageButton(Resolver registry) {
		return new ImageButton(registry);
	}
	
}
