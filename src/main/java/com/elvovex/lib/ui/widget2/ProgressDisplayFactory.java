/*
 * Key for progress displays: each createBinding call returns a new ProgressDisplayProvider that
 * holds this key.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ProgressDisplayFactory extends Key {
	
	@Override
	public Binding createBinding() {
		return this.create();
	}
	
	public AbstractProgressDisplayProvider create() {
		return new ProgressDisplayProvider(this);
	}

}
