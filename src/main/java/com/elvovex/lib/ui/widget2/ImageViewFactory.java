/*
 * Binding fixed to the ImageViewBase.type key; subclasses cannot change it.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ImageViewFactory implements Binding {

	@Override
	public final Key getKey() {
		return ImageViewBase.type;
	}

}
