package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Base class for factories creating a view object.
 */
public abstract class PasswordAccessViewFactoryBase implements Binding {

	/**
	 * Final, so this binding always registers under PasswordAccessView.factory.
	 */
	@Override
	public final Key getKey() {
		return PasswordAccessView.factory;
	}	
}
