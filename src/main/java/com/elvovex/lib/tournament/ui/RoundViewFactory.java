/*
 * Key for the round view. Each createBinding call returns a new RoundViewProvider that keeps this
 * factory.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class RoundViewFactory extends Key {

	@Override
	public Binding createBinding() {
		return createProvider();
	}
	
	public RoundViewProviderBase createProvider() {
		return new RoundViewProvider(this);
	}

}
