package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Factory linked view for entering an access password.
 */
final class PasswordAccessViewFactory extends Key {

	@Override
	public Binding createBinding() {
		// A new binding per call, tied to PasswordAccessView.factory.
		return createView();
	}

	public PasswordAccessViewFactoryBase createView() {
		return new PasswordAccessViewFactoryImpl(this);
	}	
}
