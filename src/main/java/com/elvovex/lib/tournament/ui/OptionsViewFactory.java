/*
 * Key for the options view; its binding, an OptionsViewFactoryImpl, builds an OptionsPanel with no
 * icon set for each resolver.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Factory for creating the proper options view.
 */
final class OptionsViewFactory extends Key {

	@Override
	public Binding createBinding() {
		return createView();
	}

	public OptionsViewFactoryBase createView() {
		return new OptionsViewFactoryImpl(this);
	}	
}
