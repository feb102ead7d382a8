package com.elvovex.lib.about.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Base binding for the credits page.
 */
public abstract class CreditsProviderBase implements Binding {
	
	/**
	 * Final so every credits binding reports the one credits page key.
	 */
	@Override
	public final Key getKey() {
		return CreditsPageBase.provider;
	}
	
}
