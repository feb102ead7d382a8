/*
 * Binding base whose final getKey always returns ImageButtonBase.type.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ImageButtonProviderBase implements Binding {

	@Override
	public final Key getKey() {
		return ImageButtonBase.type;
	}
	
}
