/*
 * Key for OptionsPane whose binding is a new OptionsPaneProvider on each createBinding call.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class OptionsPaneFactory extends Key {

	@Override
	public Binding createBinding() {
		return createProvider();
	}
	
	public OptionsPaneSource createProvider() {
		return new OptionsPaneProvider(this);
	}
	
}
