/*
 * Key for spinners: createBinding returns a new SpinnerProvider, typed as BaseComponentFactory.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class SpinnerFactory extends Key {
	
	@Override
	public Binding createBinding() {
		return this.create();
	}
	
	public BaseComponentFactory create() {
		return new SpinnerProvider(this);
	}
	
}
