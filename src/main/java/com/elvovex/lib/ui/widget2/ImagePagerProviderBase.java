/*
 * Binding base whose final getKey always returns ImagePagerBase.type.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ImagePagerProviderBase implements Binding {

	@Override
    public final Key getKey() {
		return ImagePagerBase.type;
	}

}
