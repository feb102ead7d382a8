package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Base class for factories creating a view object.
 */
public abstract class OptionsViewFactoryBase implements Binding {

	@Override
	public final Key getKey() {
		// Final, fixing the registration key for every options view factory.
		return OptionsView.factory;
	}	
}
